/*
 * Forwards each call to the wrapped ExpandableListAdapter, so a list can take the wrapper wherever
 * it expects a BaseExpandableListAdapter. Observer registration is forwarded too, so change
 * notices pass from the wrapped adapter straight to the list. Members not overridden here, such as
 * getCombinedChildId or isEmpty, keep BaseExpandableListAdapter's own behavior, which is built on
 * the forwarded counts and ids.
 */
package app.common.core.widget.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;

/**
 * Hands every call on to the wrapped adapter, so the list sees the wrapped adapter's groups, children, views and
 * change notifications.
 */
public class ExpandableListAdapterWrapper extends BaseExpandableListAdapter {
    /**
     * Set once in the constructor and never checked for null, so a null adapter fails on the first
     * forwarded call.
     */
    public final ExpandableListAdapter adapter;

    public ExpandableListAdapterWrapper(ExpandableListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Observers go to the wrapped adapter, not to the base class's own list, so calling
     * notifyDataSetChanged on the wrapper reaches no one; changes must be announced by the wrapped
     * adapter.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        adapter.registerDataSetObserver(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        adapter.unregisterDataSetObserver(observer);
    }

    @Override
    public int getGroupCount() {
        return adapter.getGroupCount();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return adapter.getChildrenCount(groupPosition);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return adapter.getGroup(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return adapter.getChild(groupPosition, childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return adapter.getGroupId(groupPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return adapter.getChildId(groupPosition, childPosition);
    }

    @Override
    public boolean hasStableIds() {
        return adapter.hasStableIds();
    }

    /**
     * convertView is passed on untouched, so view recycling is left to the wrapped adapter.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        return adapter.getGroupView(groupPosition, isExpanded, convertView, parent);
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        return adapter.getChildView(groupPosition, childPosition, isLastChild, convertView, parent);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return adapter.isChildSelectable(groupPosition, childPosition);
    }
}
