/*
 * A bottom-sliding dialog for editing the note and media paths of a ClockIn entry. setInfo copies
 * the entry into the views and builds the media adapter, so it has to run before addMedia,
 * onMediaDel or onMediaView can be used. The adapter and the listener share the single mMediaList
 * instance. Deletions made through the adapter and additions pushed in through addMedia both
 * change that list. The save button hands the edited text and that same list to the listener.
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
import com.drararen.dbbq.F
import com.drararen.dbbq.R
import com.drararen.dbbq.adapter.AddMediaAdapter
import com.drararen.dbbq.constants.PrefSet
import com.drararen.dbbq.model.ClockIn
import com.drararen.dbbq.model.Task
import com.drararen.dbbq.util.DateUtil
import emmo.app.common.dialog.BaseDialog
import emmo.app.common.dialog.effects.EffectsType

class WriteNoteDialog(context: Context) : BaseDialog(context), View.OnClickListener, AddMediaAdapter.OnAddMediaActionListener {

    private lateinit var mTvTitle: TextView
    private lateinit var mTvDate: TextView
    private lateinit var mEtContent: EditText
    private lateinit var mProFlag: View

    private lateinit var mRvMedia: RecyclerView
    private lateinit var mBtnPhoto: ImageView

    private lateinit var mAddMediaAdapter: AddMediaAdapter
    private val mMediaList = ArrayList<String>()

    private var mContent = ""
    private var mListener: OnWriteNoteActionListener? = null

    interface OnWriteNoteActionListener {
        fun onWriteNoteSave(note: String, photoList: ArrayList<String>)
        fun onWriteNotePhoto(view: View)
        fun onMediaView(mediaList: ArrayList<String>, position: Int)
    }

    override fun getLayoutResID(): Int {
        return R.layout.write_note_dialog
    }

    override fun initEffectsType(): EffectsType? {
        return null
    }

    override fun initView() {
        mainView = findViewById(R.id.main)
        window?.setWindowAnimations(R.style.DialogSlideBottomAnimation)

        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3f))

        mTvTitle = findViewById(R.id.write_note_tv_title)
        mTvDate = findViewById(R.id.write_note_tv_date)
        mEtContent = findViewById(R.id.write_note_et_content)
        mProFlag = findViewById(R.id.write_note_pro_flag)
        // INVISIBLE rather than GONE, so the flag keeps its layout space when F.mUser.isVip_2 is
        // true.
        mProFlag.visibility = if (F.mUser.isVip_2) View.INVISIBLE else View.VISIBLE

        mRvMedia = findViewById(R.id.write_note_rv_media)
        mBtnPhoto = findViewById(R.id.write_note_btn_photo)
    }

    override fun setListener() {
        super.setListener()

        // Both buttons route to onClick, which tells them apart by view id.
        intArrayOf(R.id.write_note_btn_photo, R.id.write_note_btn_ok).forEach { findViewById<View>(it).setOnClickListener(this) }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.write_note_btn_photo -> mListener?.onWriteNotePhoto(mBtnPhoto)

            R.id.write_note_btn_ok -> {
                mContent = mEtContent.text.toString()
                // The listener receives the live mMediaList, not a copy, so later edits in the
                // dialog still change what it holds.
                mListener?.onWriteNoteSave(mContent, mMediaList)
            }
        }
    }

    fun setInfo(clockIn: ClockIn) {

        val task: Task? = clockIn.task.target
        task?.let {
            mTvTitle.text = it.name.toString()
            // Color.parseColor throws IllegalArgumentException if colorString is not a colour it
            // can parse.
            mTvTitle.setTextColor(Color.parseColor(it.colorString))
            mEtContent.setText(clockIn.note)
        }

        // Runs whether or not the task is null, and replaces the text set inside the let block.
        mEtContent.setText(clockIn.note.toString())

        // Clearing first lets repeated setInfo calls replace the media list instead of appending
        // to it; a new adapter is also created on each call.
        mMediaList.clear()
        mMediaList.addAll(clockIn.mediasList)
        mAddMediaAdapter = AddMediaAdapter(mContext, mMediaList)
        mAddMediaAdapter.setOnAddMediaActionListener(this)

        mRvMedia.layoutManager = GridLayoutManager(mContext, 3)
        mRvMedia.adapter = mAddMediaAdapter

        // The pattern gives a four-digit year, month and day separated by middle dots (U+00B7).
        mTvDate.text = DateUtil.longToString(clockIn.date, "yyyy\u00B7MM\u00B7dd")

    }

    fun updateThemeBg() {
        mainView.setBackgroundColor(PrefSet.mThemeOp.lighten(0.3f))
    }

    override fun onMediaView(position: Int) {
        mListener?.onMediaView(mMediaList, position)
    }

    override fun onMediaDel(position: Int) {
        // An out-of-range position throws IndexOutOfBoundsException, and the whole grid is then
        // redrawn.
        mMediaList.removeAt(position)
        mAddMediaAdapter.notifyDataSetChanged()
    }

    fun addMedia(data: List<String>) {
        // Before setInfo has run, mAddMediaAdapter is uninitialised, and this line throws
        // UninitializedPropertyAccessException.
        mMediaList.addAll(data)
        mAddMediaAdapter.notifyDataSetChanged()
    }

    /**
     * Counts unsaved additions and deletions, because it reads the live list.
     */
    val mediaCnt: Int get() {
        return mMediaList.size
    }

    fun setOnWriteNoteActionListener(listener: WriteNoteDialog.OnWriteNoteActionListener) { mListener = listener }
}
