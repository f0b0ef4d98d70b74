/*
 * Bottom-sliding dialog for writing or revising the note and attached media of one ClockIn record.
 * setInfo fills the title, date, note text and media grid from the record. It also builds a new
 * AddMediaAdapter over the dialog's own mMediaList, so the adapter and the dialog share that list.
 * Deletions from the adapter and additions through addMedia change the list and then refresh the
 * grid, and saving hands the current text and that same list to the OnMakeUpNoteActionListener.
 * setInfo must run before onMediaDel or addMedia, because both use the lateinit adapter and would
 * throw without it.
 */
package com.drararen.dbbq.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.AddMediaAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType

class MakeUpNoteDialog(context: Context) : BaseDialog(context),
    View.OnClickListener,
    AddMediaAdapter.OnAddMediaActionListener {
    private lateinit var mTvTitle: TextView
    private lateinit var mTvDate: TextView
    private lateinit var mEtContent: EditText

    // 多媒体列表控件
    private lateinit var mRvMedia: RecyclerView

    // 添加图片按钮
    private lateinit var mBtnPhoto: ImageView
    private lateinit var mBtnRevoke: TextView

    // 添加多媒体适配器
    private lateinit var mAddMediaAdapter: AddMediaAdapter

    // 多媒体列表
    private val mMediaList = ArrayList<String>()

    /**
     * Optional receiver for button and media events; every call goes through ?., so a click with
     * no listener set does nothing.
     */
    private var mListener: OnMakeUpNoteActionListener? = null

    /**
     * Only written when the save button is pressed, holding the note text captured at that moment.
     */
    private var mContent: String = ""

    interface OnMakeUpNoteActionListener {
        fun onMakeUpNotePhoto(view: View)
        fun onMakeUpNoteSave(note: String, photoList: ArrayList<String>)
        fun onMediaView(mediaList: ArrayList<String>, position: Int)
        fun onMakeUpRevoke()
    }

    fun setOnMakeUpNoteActionListener(listener: OnMakeUpNoteActionListener) {
        mListener = listener
    }

    override fun getLayoutResID(): Int
        = R.layout.make_up_note_dialog

    /**
     * Supplies no EffectsType; initView sets a slide-from-bottom window animation separately.
     */
    override fun initEffectsType(): EffectsType? {
        return null
    }

    override fun initView() {
        mainView = findViewById(R.id.main)
        window?.setWindowAnimations(R.style.DialogSlideBottomAnimation)
        // Theme colour lightened by 0.3; updateThemeBg repeats the same expression, so the two
        // must stay in step.
        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3f))
        mTvTitle = findViewById(R.id.make_up_note_tv_title)
        mTvDate = findViewById(R.id.make_up_note_tv_date)
        mEtContent = findViewById(R.id.make_up_note_et_content)
        mRvMedia = findViewById(R.id.make_up_note_rv_media)
        mBtnPhoto = findViewById(R.id.make_up_note_btn_photo)
        mBtnRevoke = findViewById(R.id.make_up_note_btn_revoke)
    }

    override fun setListener() {
        super.setListener()
        findViewById<View>(R.id.make_up_note_btn_photo).setOnClickListener(this)
        findViewById<View>(R.id.make_up_note_btn_ok).setOnClickListener(this)
        findViewById<View>(R.id.make_up_note_btn_revoke).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Hands the photo button view itself to the listener along with the request.
            R.id.make_up_note_btn_photo -> mListener?.onMakeUpNotePhoto(mBtnPhoto)
            R.id.make_up_note_btn_ok -> {
                // The text is read at click time, so any edits made since setInfo are included.
                mContent = mEtContent.text.toString()
                // Passes mMediaList itself rather than a copy, so later additions or deletions in
                // the dialog also show in the listener's reference.
                mListener?.onMakeUpNoteSave(mContent, mMediaList)
            }
            R.id.make_up_note_btn_revoke -> mListener?.onMakeUpRevoke()
        }
    }

    fun setInfo(clockIn: ClockIn) {
        val task: Task? = clockIn.task.target
        // Title text and colour change only when the record has a linked task; otherwise they keep
        // whatever they showed before. Color.parseColor throws IllegalArgumentException on an
        // unrecognised colour string.
        if (task != null) {
            mTvTitle.text = task.name.toString()
            mTvTitle.setTextColor(Color.parseColor(task.colorString))
            mEtContent.setText(clockIn.note)
        }
        // The note is set from the record whether or not a task is linked, and this later call
        // decides the final text.
        mEtContent.setText(clockIn.note.toString())
        // The list is cleared and refilled in place, so the object stays the same while its
        // contents switch to the new record.
        mMediaList.clear()
        mMediaList.addAll(clockIn.mediasList)
        // Each setInfo call builds a fresh adapter over the same shared list and registers this
        // dialog for its view and delete events.
        mAddMediaAdapter = AddMediaAdapter(mContext, mMediaList)
        mAddMediaAdapter.setOnAddMediaActionListener(this)
        mRvMedia.layoutManager = GridLayoutManager(mContext, 3)
        mRvMedia.adapter = mAddMediaAdapter
        // The date follows the make_up_date string, formatted as four-digit year, two-digit month
        // and two-digit day joined by middle dots.
        mTvDate.text = mContext.getString(R.string.make_up_date) +
                DateUtil.longToString(clockIn.date, "yyyy·MM·dd")
        // Revoke is offered only for a record marked done; INVISIBLE keeps its layout space so the
        // other views do not shift.
        mBtnRevoke.visibility = if (clockIn.done) View.VISIBLE else View.INVISIBLE
    }

    fun updateThemeBg() {
        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    override fun onMediaView(position: Int) {
        mListener?.onMediaView(mMediaList, position)
    }

    /**
     * removeAt throws IndexOutOfBoundsException if the position is out of range; the whole grid is
     * then redrawn.
     */
    override fun onMediaDel(position: Int) {
        mMediaList.removeAt(position)
        mAddMediaAdapter.notifyDataSetChanged()
    }

    /**
     * New items are appended after the existing ones, and duplicates are not filtered out.
     */
    fun addMedia(data: List<String>) {
        mMediaList.addAll(data)

        mAddMediaAdapter.notifyDataSetChanged()
    }

    /**
     * Current number of attached items, read live from the shared list.
     */
    val mediaCnt: Int
        get() = mMediaList.size
}
