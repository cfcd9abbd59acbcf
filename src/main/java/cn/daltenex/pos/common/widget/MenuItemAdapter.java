/*
 * Binds a list of MenuItem entries to the rows of an AdapterView. A row is inflated from
 * item_lt_menu only when no recycled row is given, and its title and icon views are cached in a
 * holder stored as the view tag. Each bind fills the title, centres it if the adapter was built
 * with centered set, and shows or hides the icon depending on whether the item carries
 * ICON_RES_INVALID.
 */
package cn.daltenex.pos.common.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.daltenex.pos.R;

import java.util.List;

public class MenuItemAdapter extends BaseAdapter {

    private boolean centered;

    private List<MenuItem> items;
    private LayoutInflater inflater;

    public MenuItemAdapter(Context context, List<MenuItem> items, boolean centered) {
        this.items = items;
        this.centered = centered;

        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so no rows are requested; getItem and getView still index
        // the list directly.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        MenuItemHolder holder;

        final MenuItem item = items.get(position);
        // A null convertView means there is no recycled row to reuse, so a new row is built and
        // its holder attached as the tag; otherwise the tag set on an earlier call supplies the
        // cached views.
        if (convertView == null) {
            holder = new MenuItemHolder();

            view = inflater.inflate(R.layout.item_lt_menu, parent, false);

            holder.title = (TextView) view.findViewById(R.id.tv_name);
            holder.icon = (ImageView) view.findViewById(R.id.select_img);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (MenuItemHolder) view.getTag();
        }

        if (centered) {
            holder.title.setGravity(Gravity.CENTER);//设置居中
        }

        String text = item.getText();
        if (!TextUtils.isEmpty(text)) {
            holder.title.setText(text);
        } else {
            // Null or empty text is cleared explicitly so a recycled row does not keep an earlier
            // item's label.
            holder.title.setText("");
        }

        if (item.getIconRes() != MenuItem.ICON_RES_INVALID) {
            holder.icon.setBackgroundResource(item.getIconRes());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }

        return view;
    }

    private static class MenuItemHolder {

        private TextView title;
        private ImageView icon;
    }
}
