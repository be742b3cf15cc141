/* Stand-in for the click callback of dalong's CarrouselLayout (com.dalong:carrousellayout), which no registry serves. */
package com.dalong.carrousellayout;

import android.view.View;

public interface OnCarrouselItemClickListener {

    void onItemClick(View view, int position);
}
