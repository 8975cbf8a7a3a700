/*
 * Package-private; returns a click listener bound to a given list position.
 */
package com.dorlarex.serviceplatform.supplier.login.map;

import android.view.View;

interface OnItemClickListener {

    View.OnClickListener onItemClick(int pos);
}
