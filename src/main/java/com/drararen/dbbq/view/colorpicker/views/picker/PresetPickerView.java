/*
 * A picker page that shows the preset colours as a five-column grid of circle views. The selected
 * colour is held in mColor, and each cell is marked selected when it is bound if its colour equals
 * it. A tap stores the cell's colour, rebinds the grid so the mark moves, and reports the colour
 * through onColorPicked.
 */
package com.drararen.dbbq.view.colorpicker.views.picker;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.drararen.dbbq.databinding.ColorpickerItemColorBinding;
import com.drararen.dbbq.databinding.ColorpickerLayoutPresetPickerBinding;

/**
 * A grid of preset colours; a tap picks one.
 */
public class PresetPickerView extends PickerView {

    private static final int COLUMNS = 5;

    /**
     * Empty until setPresets is called, so the grid starts with no cells.
     */
    private int[] mPresets = new int[0];
    /**
     * Can hold a colour that is not among the presets, in which case no cell is marked.
     */
    private int mColor;
    private final RecyclerView.Adapter<ColorHolder> mAdapter = new RecyclerView.Adapter<ColorHolder>() {
        @NonNull
        @Override
        public ColorHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ColorHolder(ColorpickerItemColorBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ColorHolder holder, int position) {
            int preset = mPresets[position];
            holder.mBinding.color.setColor(preset);
            // If the presets repeat a colour, every cell with that colour is marked together.
            holder.mBinding.color.setSelected(preset == mColor);
            holder.itemView.setOnClickListener(v -> {
                mColor = preset;
                // A full rebind, so the previously selected cell loses its mark.
                notifyDataSetChanged();
                onColorPicked();
            });
        }

        @Override
        public int getItemCount() {
            return mPresets.length;
        }
    };

    public PresetPickerView(Context context) {
        super(context);
        RecyclerView recycler = ColorpickerLayoutPresetPickerBinding.inflate(LayoutInflater.from(context), this, true).recycler;
        recycler.setLayoutManager(new GridLayoutManager(context, COLUMNS));
        recycler.setAdapter(mAdapter);
    }

    public void setPresets(int[] presets) {
        // The array is held, not copied. Later changes to it show only after another
        // notifyDataSetChanged.
        mPresets = presets;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public int getColor() {
        return mColor;
    }

    @Override
    public void setColor(int color) {
        mColor = color;
        mAdapter.notifyDataSetChanged();
    }

    static class ColorHolder extends RecyclerView.ViewHolder {

        final ColorpickerItemColorBinding mBinding;

        ColorHolder(ColorpickerItemColorBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }
}
