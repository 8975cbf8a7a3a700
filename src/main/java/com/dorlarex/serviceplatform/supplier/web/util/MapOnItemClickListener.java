/*
 * Returns the click handler to attach for the list item at a given position.
 */
package com.dorlarex.serviceplatform.supplier.web.util;

import android.view.View;

public interface MapOnItemClickListener {
    View.OnClickListener onItemClick(int position);
}
