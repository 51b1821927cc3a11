/*
 * Builds the six pages of the main tutorial for a ViewPager, inflating one shared layout per page
 * and filling it from parallel arrays indexed by position. The first page differs from the rest in
 * which text view carries the body text, and only the second page shows an extra hand image. The
 * pager adds each built view to its container, matches it by identity in isViewFromObject, and
 * removes it in destroyItem.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.HelpTutorial;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

public class TutorialPagerAdapter extends PagerAdapter {

    private final Context context;

    /**
     * Its length sets the page count, so iconIds and the header and description arrays must have
     * six entries too.
     */
    private final Integer[] imageIds = {
            R.drawable.ti, R.drawable.tii, R.drawable.tiiii,R.drawable.tiii,R.drawable.tiiiii, R.drawable.tiiiiii
    };

    private final Integer[] iconIds = {
            R.drawable.textb, R.drawable.get_started, R.drawable.get_started,R.drawable.get_started,R.drawable.get_started, R.drawable.get_started
    };

    public TutorialPagerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        return imageIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // No parent is given because the view is attached to the container by hand below.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.splash_help_layout, null);

        String[] header = {context.getResources().getString(R.string.aa), context.getResources().getString(R.string.bb), context.getResources().getString(R.string.cc), context.getResources().getString(R.string.dd), context.getResources().getString(R.string.ee), context.getResources().getString(R.string.ff)};
        String[] description = {context.getResources().getString(R.string.aaa), context.getResources().getString(R.string.bbb), context.getResources().getString(R.string.ccc), context.getResources().getString(R.string.ddd), context.getResources().getString(R.string.eee), context.getResources().getString(R.string.fff)};

        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView iconImageView = view.findViewById(R.id.iconH);
        TextView descriptionText = view.findViewById(R.id.texth);
        TextView headerText = view.findViewById(R.id.tvDis);
        TextView insideText = view.findViewById(R.id.insideText);
        ImageView hand = view.findViewById(R.id.hndaaaaa);

        imageView.setImageResource(imageIds[position]);
        iconImageView.setImageResource(iconIds[position]);
        // Both text views get the same description, and the visibility switch below picks which
        // one shows: page 0 shows descriptionText, while page 3, for example, shows insideText.
        descriptionText.setText(description[position]);
        insideText.setText(description[position]);
        headerText.setText(header[position]);

        if (position != 0) {
            descriptionText.setVisibility(View.GONE);
            insideText.setVisibility(View.VISIBLE);
        } else {
            descriptionText.setVisibility(View.VISIBLE);
            insideText.setVisibility(View.GONE);
        }

        // Only page 1 shows the hand image; every other page removes it from the layout.
        if(position == 1){ hand.setVisibility(View.VISIBLE); }else{hand.setVisibility(View.GONE);}

        // Index 0 puts the new page first among the container's children.
        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
