/*
 * Binds the dashboard grid, where each cell is one map holding a "name", an "ico" drawable id and
 * optional count entries. getView fills in the icon and label. It shows a count badge only on the
 * Messages, Call log and Break-in cells, finding them by comparing "name" with
 * GridViewIconActivity constants and then reading the matching User key.
 */
package com.zalnoro.xspace.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalnoro.xspace.R;
import com.zalnoro.xspace.activity.GridViewIconActivity;
import com.zalnoro.xspace.activity.vo.User;

import java.util.List;
import java.util.Map;

/**
 * 主界面九宫格：图标、名称，以及短信、通话记录、闯入记录上的未读数
 */
public class GridViewIconAdapter extends BaseAdapter {
	private final LayoutInflater inflater;
	private final List<Map<String, Object>> list;
	private final int layout;

	public GridViewIconAdapter(Context context, List<Map<String, Object>> list, int layout) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled cell when the grid offers one; every field below is rewritten, so a
		// badge from an earlier position never lingers.
		View view = convertView != null ? convertView : inflater.inflate(layout, parent, false);
		Map<String, Object> item = list.get(position);
		// Every map must hold "name" and "ico"; without them toString or the Integer unboxing
		// throws.
		String name = item.get("name").toString();
		((ImageView) view.findViewById(R.id.gridview_ImageView)).setImageResource((Integer) item.get("ico"));
		((TextView) view.findViewById(R.id.gridview_TextView)).setText(name);

		Object count = null;
		if (name.equals(GridViewIconActivity.Messages)) {
			count = item.get(User.MISSEDMESSAGES);
		} else if (name.equals(GridViewIconActivity.Calllog)) {
			count = item.get(User.MISSEDCALLS);
		} else if (name.equals(GridViewIconActivity.breakinattempts)) {
			count = item.get(User.BREAKNUM);
		}
		// The badge text and image appear together only for a positive count: "3" shows both,
		// while "0" or an absent entry hides both. A count that is not integer text makes parseInt
		// throw.
		int visibility = count != null && Integer.parseInt(count.toString()) > 0 ? View.VISIBLE : View.GONE;
		TextView missedText = (TextView) view.findViewById(R.id.missed_textView);
		missedText.setText(count == null ? "" : count.toString());
		missedText.setVisibility(visibility);
		view.findViewById(R.id.missed_ImageView).setVisibility(visibility);
		return view;
	}
}
