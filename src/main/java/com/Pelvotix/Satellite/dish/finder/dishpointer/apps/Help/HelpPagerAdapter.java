/*
 * Supplies the four pages of a swipeable help carousel to a ViewPager: each page inflates one
 * shared layout and fills its image, icon, header and body text from parallel arrays indexed by
 * page position. The pager calls instantiateItem to build and attach a page, uses the returned
 * view itself as the page key, and calls destroyItem to detach it.
 */
package com.Pelvotix.Satellite.dish.finder.dishpointer.apps.Help;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.Pelvotix.Satellite.dish.finder.dishpointer.apps.R;

public class HelpPagerAdapter extends PagerAdapter {

    private final Context context;

    /**
     * The page count comes from this array, so iconIds and the header and description arrays built
     * in instantiateItem need at least as many entries; position 2, for example, reads the third
     * entry of each.
     */
    private final Integer[] imageIds = {
            R.drawable.tiiii, R.drawable.tiii, R.drawable.tiiiii, R.drawable.tiiiiii
    };

    private final Integer[] iconIds = {
            R.drawable.get_started, R.drawable.get_started, R.drawable.get_started, R.drawable.get_started
    };

    public HelpPagerAdapter(Context context) {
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
        // No parent is passed because the pager's container, not the inflater, attaches the view
        // further down.
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.splash_help_layout, null);

        String[] header = {context.getResources().getString(R.string.cc), context.getResources().getString(R.string.dd), context.getResources().getString(R.string.ee), context.getResources().getString(R.string.ff)};
        String[] description = {context.getResources().getString(R.string.ccc), context.getResources().getString(R.string.ddd), context.getResources().getString(R.string.eee), context.getResources().getString(R.string.fff)};

        ImageView imageView = view.findViewById(R.id.imageView);
        ImageView iconImageView = view.findViewById(R.id.iconH);
        TextView descriptionText = view.findViewById(R.id.texth);
        TextView headerText = view.findViewById(R.id.tvDis);
        TextView insideText = view.findViewById(R.id.insideText);

        // Every page hides this text view and shows the inner one, and only the inner one is ever
        // given text here.
        descriptionText.setVisibility(View.GONE);
        insideText.setVisibility(View.VISIBLE);

        imageView.setImageResource(imageIds[position]);
        iconImageView.setImageResource(iconIds[position]);
        headerText.setText(header[position]);
        insideText.setText(description[position]);

        container.addView(view, 0);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
