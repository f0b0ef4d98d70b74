/*
 * Shows one image per local file path in a RecyclerView, loading each through ImageLoaderUtil. A
 * tap on an image passes the whole path list and the tapped index to the OnMediaActionListener, so
 * the receiver gets the full set and knows which item was chosen.
 */
package com.drararen.dbbq.adapter

import android.content.Context
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.drararen.dbbq.R
import com.nostra13.universalimageloader.core.DisplayImageOptions

import emmo.app.common.util.ImageLoaderUtil

import java.util.ArrayList

class MediaAdapter(context: Context, data: ArrayList<String>) : androidx.recyclerview.widget.RecyclerView.Adapter<MediaAdapter.MyHolder>() {
    private var mContext: Context
    private var mData: ArrayList<String>

    private var mListener: OnMediaActionListener? = null

    init {
        mContext = context
        mData = data
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaAdapter.MyHolder {
        return MyHolder(LayoutInflater.from(mContext).inflate(R.layout.item_media, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: MediaAdapter.MyHolder, position: Int) {
        holder.setContent(mData.get(position))

        holder.imgMedia.setOnClickListener {
            // The adapter's own list object is passed, not a copy, so any change the receiver
            // makes to it also changes this adapter's data.
            mListener?.onMediaClick(mData, position)
        }
    }

    inner class MyHolder(itemView: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(itemView) {
        lateinit var imgMedia: ImageView

        init {
            imgMedia = itemView.findViewById(R.id.item_media_img_media)
        }

        fun setContent(item: String) {
            // The same placeholder is used while loading, for an empty path and on failure.
            // RGB_565 uses two bytes per pixel instead of four, which halves bitmap memory but
            // drops alpha. Memory and disk caching let rows that scroll back into view reuse
            // images that were already decoded.
            ImageLoaderUtil.displayFromSDCard(item, imgMedia,
                DisplayImageOptions.Builder()
                    .showImageOnLoading(R.mipmap.img_photo_none)
                    .showImageForEmptyUri(R.mipmap.img_photo_none)
                    .showImageOnFail(R.mipmap.img_photo_none)
                    .cacheInMemory(true)
                    .cacheOnDisc(true)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .build())
        }
    }

    /**
     * Passing null clears the listener, and after that taps do nothing.
     */
    fun setOnMediaActionListener(listener: OnMediaActionListener?) {
        mListener = listener
    }

    interface OnMediaActionListener {
        fun onMediaClick(mediaList: ArrayList<String>, position: Int)
    }
}
