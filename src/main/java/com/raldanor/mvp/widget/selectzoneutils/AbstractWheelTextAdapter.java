/*
 * Builds the item views for a wheel from the text that subclasses supply through getItemsCount and
 * getItemText. An item view is either a new TextView or a layout inflated from itemResourceId, in
 * which itemTextResourceId locates the TextView. Only plain TextView items get the color,
 * centering, size and single-line styling from configureTextView. Registered DataSetObservers are
 * notified when the text size changes, which makes the wheel rebuild its items.
 */
package com.raldanor.mvp.widget.selectzoneutils;

import android.content.Context;
import android.database.DataSetObserver;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldanor.mvp.widget.selecttimeutils.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 以文字为条目的滚轮适配器: 子类只给出条目数和每条的文字. 默认每个条目是一个居中的 TextView,
 * 也可以给出条目布局和其中 TextView 的 id.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    /** 条目直接用一个 TextView */
    public static final int TEXT_VIEW_ITEM_RESOURCE = -1;
    /** 没有布局 */
    protected static final int NO_RESOURCE = 0;

    /**
     * DEFAULT_TEXT_SIZE is interpreted as sp. The date wheel's label also uses it as its starting
     * size.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int DEFAULT_TEXT_SIZE = 18;

    private int textColor = DEFAULT_TEXT_COLOR;
    private int textSize = DEFAULT_TEXT_SIZE;
    private int textSizeUnit = TypedValue.COMPLEX_UNIT_SP;

    protected Context context;
    protected LayoutInflater inflater;

    /**
     * The resource fields hold a layout id, TEXT_VIEW_ITEM_RESOURCE or NO_RESOURCE.
     * emptyItemResourceId defaults to NO_RESOURCE, so getEmptyItem yields null unless a subclass
     * sets it.
     */
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int emptyItemResourceId;

    /**
     * Created lazily on the first registration. Until then the unregister and notify calls do
     * nothing.
     */
    private List<DataSetObserver> datasetObservers;

    protected AbstractWheelTextAdapter(Context context) {
        this(context, TEXT_VIEW_ITEM_RESOURCE);
    }

    protected AbstractWheelTextAdapter(Context context, int itemResource) {
        this(context, itemResource, NO_RESOURCE);
    }

    /**
     * With itemTextResource NO_RESOURCE, the item view itself must be the TextView for text to be
     * set.
     */
    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        this.inflater = LayoutInflater.from(context);
    }

    /**
     * 第 index 条的文字
     */
    protected abstract CharSequence getItemText(int index);

    /**
     * 文字大小, 单位 sp
     */
    public void setTextSize(int textSize) {
        setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
    }

    /**
     * Observers are notified. The wheel's observer responds by rebuilding its items but keeps its
     * cached item height.
     */
    public void setTextSize(int unit, int textSize) {
        this.textSizeUnit = unit;
        this.textSize = textSize;
        notifyDataChangedEvent();
    }

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        // An index outside the count returns null without creating a view.
        if (index >= 0 && index < getItemsCount()) {
            if (convertView == null) {
                // A supplied convertView is reused. Otherwise a view is created from
                // itemResourceId.
                convertView = getView(itemResourceId, parent);
            }
            TextView textView = getTextView(convertView, itemTextResourceId);
            if (textView != null) {
                CharSequence text = getItemText(index);
                // Null text becomes empty, so a reused view never shows stale text.
                textView.setText(text == null ? "" : text);
                // Only plain TextView items are styled here. Inflated layouts keep the styling
                // from their resource.
                if (itemResourceId == TEXT_VIEW_ITEM_RESOURCE) {
                    configureTextView(textView);
                }
            }
            return convertView;
        }
        return null;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = getView(emptyItemResourceId, parent);
        }
        // The instanceof check guards the NO_RESOURCE case, where getView returns null.
        if (emptyItemResourceId == TEXT_VIEW_ITEM_RESOURCE && convertView instanceof TextView) {
            configureTextView((TextView) convertView);
        }
        return convertView;
    }

    /**
     * Subclasses may override this to add styling after calling super. The date wheel's
     * TextAdapter does this.
     */
    protected void configureTextView(TextView view) {
        view.setTextColor(textColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(textSizeUnit, textSize);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
    }

    private TextView getTextView(View view, int textResource) {
        if (view == null) {
            return null;
        }
        // The TextView is resolved one of three ways: the view itself when no id is set, a lookup
        // by id, or null when there is no id and the view is not a TextView. A lookup id that
        // names a non-TextView makes the cast throw ClassCastException.
        if (textResource == NO_RESOURCE && view instanceof TextView) {
            return (TextView) view;
        } else if (textResource != NO_RESOURCE) {
            return (TextView) view.findViewById(textResource);
        }
        return null;
    }

    /**
     * Inflates without attaching to parent (false), so the wheel can add the view to its own
     * layout with its own parameters.
     */
    private View getView(int resource, ViewGroup parent) {
        switch (resource) {
            case NO_RESOURCE:
                return null;
            case TEXT_VIEW_ITEM_RESOURCE:
                return new TextView(context);
            default:
                return inflater.inflate(resource, parent, false);
        }
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if (datasetObservers == null) {
            datasetObservers = new LinkedList<>();
        }
        datasetObservers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if (datasetObservers != null) {
            datasetObservers.remove(observer);
        }
    }

    /**
     * Observers are called in registration order.
     */
    protected void notifyDataChangedEvent() {
        if (datasetObservers != null) {
            for (DataSetObserver observer : datasetObservers) {
                observer.onChanged();
            }
        }
    }
}
