/*
 * Arranges visible children in rows. onMeasure measures each child, starts a new row whenever the
 * next child would exceed the content width, and stores each row's height and width in rowHeights
 * and rowWidths. onLayout walks the same children in the same order, repeats the wrap test and
 * uses those arrays to place them, so it needs a prior onMeasure. The first child sits at the left
 * padding; the rest of the first row and every wrapped row are packed against the right padding.
 * Children with centerVertical are centered within their row's height.
 */
package com.elvevan.calculator;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * A layout that arranges its children horizontally, potentially breaking them into multiple rows.
 */
public class FlowLayout extends ViewGroup {

    /**
     * Height of each row, indexed from 0 and set in onMeasure; a row is as tall as its tallest
     * child.
     */
    private int[] rowHeights;

    /**
     * Summed child widths of each row, set in onMeasure; onLayout subtracts them from the width to
     * right-pack a row.
     */
    private int[] rowWidths;

    public FlowLayout(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Builds a child's measure spec from its layout size. MATCH_PARENT becomes EXACTLY the parent
     * content size. WRAP_CONTENT becomes AT_MOST that size, or UNSPECIFIED when the parent is
     * unspecified. A fixed size becomes EXACTLY that size, so a 48px child always gets EXACTLY 48.
     */
    private int childMeasureSpec(int childDimen, int parentDimen, int parentMode) {
        int layoutMode = MeasureSpec.EXACTLY;

        if (childDimen == LayoutParams.MATCH_PARENT) {
            parentDimen = MeasureSpec.makeMeasureSpec(parentDimen, layoutMode);
        } else if (childDimen == LayoutParams.WRAP_CONTENT) {
            if (parentMode == MeasureSpec.UNSPECIFIED) {
                layoutMode = MeasureSpec.UNSPECIFIED;
            } else {
                layoutMode = MeasureSpec.AT_MOST;
            }

            parentDimen = MeasureSpec.makeMeasureSpec(parentDimen, layoutMode);
        } else {
            parentDimen = MeasureSpec.makeMeasureSpec(childDimen, layoutMode);
        }

        return parentDimen;
    }

    private int getHorizontalPadding() {
        return getPaddingLeft() + getPaddingRight();
    }

    /**
     * Skips GONE children but keeps INVISIBLE ones, so measure and layout see the same list in the
     * same order.
     */
    private Collection<View> getLayoutChildren() {
        int childCount = getChildCount();
        Collection layoutChildren = new ArrayList(childCount);

        for(int i = 0; i < childCount; i++) {
            View view = getChildAt(i);
            if(view.getVisibility() != View.GONE) {
                layoutChildren.add(view);
            }
        }
        return layoutChildren;
    }

    private int getVerticalPadding() {
        return getPaddingTop() + getPaddingBottom();
    }

    /**
     * Default params are MATCH_PARENT in both directions.
     */
    @Override
    protected FlowLayoutParams generateDefaultLayoutParams() {
        return new FlowLayoutParams();
    }

    @Override
    public FlowLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new FlowLayoutParams(getContext(), attrs);
    }

    /**
     * Params of any other type are replaced through generateLayoutParams(LayoutParams) when a
     * child is added.
     */
    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return (p instanceof FlowLayoutParams);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The right content edge: with width 400 and padding 10, it is 390.
        int contentRight = getMeasuredWidth() - getPaddingRight();
        int rowStartX = getPaddingLeft();
        int layoutWidth = getMeasuredWidth();
        int childStartY = getPaddingTop();
        int childIndex = 0;
        int rowIndex = 0;
        int rowUsedWidth = 0;

        for(View view : getLayoutChildren()) {
            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            FlowLayoutParams layoutParams = (FlowLayoutParams) view.getLayoutParams();

            // A child wraps where onMeasure started a new row: when the row's children and this one
            // are wider than the content. The new row starts lower by the measured height of the
            // row just finished, and its children are packed flush with the right padding.
            if (childIndex > 0 && (rowUsedWidth + childWidth) > (contentRight - getPaddingLeft())) {
                // rowHeights and rowWidths come from the last onMeasure, so layout depends on
                // measure having run first.
                childStartY += rowHeights[rowIndex];
                ++rowIndex;
                rowUsedWidth = 0;
                rowStartX = layoutWidth - rowWidths[rowIndex] - getPaddingRight();
            } else if (childIndex == 1) {
                // Only the first child starts at the left padding; the later children of its row
                // are packed flush with the right padding. With width 400, padding 10 and 100px
                // children, the first sits at 10..110 and the second at 290..390.
                rowStartX = layoutWidth - rowWidths[rowIndex] + rowUsedWidth - getPaddingRight();
            }

            int childWidthLayoutPos = rowStartX + childWidth;
            int y = childStartY;

            // Offsets by half the spare row height, so a 40px child in a 60px row drops 10px.
            if (layoutParams.centerVertical) {
                y += (rowHeights[rowIndex] - childHeight) / 2;
            }

            view.layout(rowStartX, y, childWidthLayoutPos, y + childHeight);

            // The next child starts at this child's right edge, so children in a row touch edge to
            // edge.
            rowStartX = childWidthLayoutPos;
            rowUsedWidth += childWidth;

            ++childIndex;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measuredWidth;
        int maxMeasuredWidth;
        int measuredHeight;
        int widthMode, heightMode, widthSize, heightSize;

        widthMode = MeasureSpec.getMode(widthMeasureSpec);
        heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // The sizes passed to children and rows are the content size, without padding.
        widthSize = MeasureSpec.getSize(widthMeasureSpec) - getHorizontalPadding();
        heightSize = MeasureSpec.getSize(heightMeasureSpec) - getVerticalPadding();

        List<FlowLayout.Row> rows = new ArrayList<>();
        Row row = null;
        for(View view : getLayoutChildren()) {
            FlowLayoutParams layoutParams = (FlowLayoutParams) view.getLayoutParams();

            int childW = childMeasureSpec(layoutParams.width, widthSize, widthMode);
            int childH = childMeasureSpec(layoutParams.height, heightSize, heightMode);

            view.measure(childW, childH);

            int childWidth = view.getMeasuredWidth();
            int childHeight = view.getMeasuredHeight();

            // The first child always opens a row, and a child wider than the content still gets a
            // row of its own. With 380px of content and 100px children, three fit (300) and the
            // fourth (400) starts a new row.
            if(row == null || row.wouldOverflow(childWidth)) {
                row = new FlowLayout.Row(widthSize, widthMode);
                rows.add(row);
            }

            row.addChild(childWidth, childHeight);
        }

        int measuredHeightAll = 0;
        maxMeasuredWidth = 0;
        int rowsNo = rows.size();
        // The arrays are replaced on every measure and sized to the row count; with no visible
        // children they are empty.
        rowHeights = new int[rowsNo];
        rowWidths = new int[rowsNo];

        for (int rowIndex = 0; rowIndex < rowsNo; ++rowIndex) {
            Row rowX = rows.get(rowIndex);
            rowHeights[rowIndex] = rowX.getHeight();
            rowWidths[rowIndex] = rowX.getWidth();
            measuredHeightAll += rowHeights[rowIndex];
            maxMeasuredWidth = Math.max(maxMeasuredWidth, rowX.getWidth());
        }

        // EXACTLY keeps the spec size; otherwise the size wraps the content. For example, rows 50
        // and 40 tall with 5px top and bottom padding give 100.
        if (widthMode == MeasureSpec.EXACTLY) {
            measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        } else {
            measuredWidth = getHorizontalPadding() + maxMeasuredWidth;
        }

        if (heightMode == MeasureSpec.EXACTLY) {
            measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        } else {
            measuredHeight = getVerticalPadding() + measuredHeightAll;
        }

        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams params) {
        return new FlowLayoutParams(params);
    }

    /**
     * Tracks one row while measuring: the summed child widths, the tallest child, and the content
     * width and mode it must fit.
     */
    private static class Row {
        private int maxHeight;
        private int maxWidth;
        private int mode;
        private int usedWidth;

        Row(int width, int mode) {
            this.maxWidth = width;
            this.mode = mode;
        }

        /**
         * Width the row would have if the child were added.
         */
        private int widthWith(int childWidth) {
            int aggWidth = childWidth;

            if (this.usedWidth != 0) {
                aggWidth += this.usedWidth;
            }

            return aggWidth;
        }

        void addChild(int childWidth, int childHeight) {
            this.usedWidth = widthWith(childWidth);
            this.maxHeight = Math.max(this.maxHeight, childHeight);
        }

        int getHeight() {
            return this.maxHeight;
        }

        int getWidth() {
            return this.usedWidth;
        }

        /**
         * Under an UNSPECIFIED width nothing overflows, so all children share one row.
         */
        boolean wouldOverflow(int childWidth) {
            return (this.mode != MeasureSpec.UNSPECIFIED) && (widthWith(childWidth) > this.maxWidth);
        }
    }

    public static class FlowLayoutParams extends ViewGroup.MarginLayoutParams {
        boolean centerVertical;//android: layout_centerVertical

        public FlowLayoutParams() {
            this(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        }

        public FlowLayoutParams(int width, int height) {
            super(width, height);
            setCenterVertical(false);
        }

        /**
         * Copies the sizes from any params; centerVertical stays false.
         */
        public FlowLayoutParams(LayoutParams source) {
            super(source);
        }

        public FlowLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // With one attribute its value is at index 0; recycle returns the array once it has
            // been read.
            int[] ATTRS = new int[]{
                    android.R.attr.layout_centerVertical
            };
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            setCenterVertical(a.getBoolean(0, false));
            a.recycle();
        }

        public void setCenterVertical(boolean isCentered) {
            centerVertical = isCentered;
        }
    }
}
