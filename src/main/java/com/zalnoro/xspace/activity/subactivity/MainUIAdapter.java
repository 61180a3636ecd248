/*
 * Lists three disguise choices, pairing each icon with the label at the same index in ICONS and
 * LABELS. getView highlights the cell whose position equals the "temporaryicon" integer in the
 * "breakinconfig" preferences. A cell therefore shows a changed choice only when it is bound
 * again.
 */
package com.zalnoro.xspace.activity.subactivity;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.xspace.R;

/**
 * 隐秘模式对话框中的伪装图标，选中的一格加底色
 */
public class MainUIAdapter extends BaseAdapter {
	private static final int[] ICONS = { R.drawable.disguise_1, R.drawable.disguise_2, R.drawable.disguise_3 };
	/**
	 * Must stay the same length as ICONS, which alone sets the count.
	 */
	private static final int[] LABELS = { R.string.disguise_calculator, R.string.disguise_clock, R.string.disguise_notes };
	private final Context context;

	public MainUIAdapter(Context context) {
		this.context = context;
	}

	@Override
	public int getCount() {
		return ICONS.length;
	}

	@Override
	public Object getItem(int position) {
		return ICONS[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView != null ? convertView
				: LayoutInflater.from(context).inflate(R.layout.mainscreen_item, parent, false);
		((ImageView) view.findViewById(R.id.iv_mainscreen_icon)).setImageResource(ICONS[position]);
		((TextView) view.findViewById(R.id.tv_mainscreen_label)).setText(LABELS[position]);
		// Read on every bind. The default 0 highlights the first cell when nothing is stored, and
		// a value outside 0 to 2 highlights none.
		int chosen = context.getSharedPreferences("breakinconfig", Context.MODE_PRIVATE).getInt("temporaryicon", 0);
		view.setBackgroundColor(position == chosen ? Color.rgb(21, 101, 192) : Color.TRANSPARENT);
		return view;
	}
}
