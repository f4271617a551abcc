/*
 * Pages through recipes in a ViewPager, and each page is a newly inflated recipe_row layout. The
 * layout is filled with one RecipeModel's name, serving, text and a category picture.
 * instantiateItem adds the page to the container and returns the view itself as the page key. This
 * is why isViewFromObject compares by identity and destroyItem removes that same view. No page
 * views are kept or reused between calls.
 */
package com.talvilix.diet.library.ui;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvilix.diet.library.R;
import com.talvilix.diet.library.model.RecipeModel;
import com.talvilix.diet.utils.Logcat;
import com.talvilix.diet.utils.Utils;

import java.util.List;

public class RecipesAdapter extends PagerAdapter{
    private Activity mContext;
    private List<RecipeModel> mListData;

    public RecipesAdapter(Activity context, List<RecipeModel> listData)
    {
        mContext = context;
        mListData = listData;
    }

    @Override
    public int getCount() {
        return (mListData != null ? mListData.size() : 0);
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position)
    {
        Logcat.LogInfo("RecipesPager", "instatiateItem: "+position);
        LinearLayout layout = (LinearLayout)mContext.getLayoutInflater().inflate(R.layout.recipe_row, null);
        ImageView recipeImg = (ImageView)layout.findViewById(R.id.recipe_row_image);
        TextView recipeTitle = (TextView)layout.findViewById(R.id.recipe_row_title);
        TextView recipServing = (TextView)layout.findViewById(R.id.recipe_row_serving);
        TextView recipText = (TextView)layout.findViewById(R.id.recipe_row_text);

        Utils.addTypefaceOnView(mContext, recipeTitle, Typeface.BOLD);
        Utils.addTypefaceOnView(mContext, recipServing, Typeface.BOLD);
        Utils.addTypefaceOnView(mContext, recipText, Typeface.NORMAL);

        // For a position beyond the list, the layout is neither filled nor added, yet it is still
        // returned as the key.
        if (position < mListData.size())
        {
            RecipeModel model = mListData.get(position);
            recipeTitle.setText(model.getName());
            recipServing.setText(model.getServing());
            recipText.setText(model.getText());
            recipeImg.setImageResource(getImageResource(model.getCategory()));
            container.addView(layout);
        }
        return layout;
    }

    /**
     * The container is cast to ViewPager, so this adapter only works when a ViewPager hosts it.
     */
    @Override
    public void destroyItem(View container, int position, Object object)
    {
        ((ViewPager)container).removeView((View) object);
    }

    /**
     * Returns null, so the pager has no adapter state to restore.
     */
    @Override
    public Parcelable saveState()
    {
        return null;
    }

    /**
     * Maps a recipe category to its picture: 1 is chicken, 2 is seafood, 3 is vegetables and 4 is
     * salads. Any other value, including 0 or a negative number, keeps the chicken picture set
     * before the switch.
     */
    private int getImageResource(int category)
    {
        int res = R.drawable.recipe_chicken;

        switch (category)
        {
            case 1:
                res = R.drawable.recipe_chicken;
                break;
            case 2:
                res = R.drawable.recipe_seafood;
                break;
            case 3:
                res = R.drawable.recipe_vegetables;
                break;
            case 4:
                res = R.drawable.recipe_salads;
                break;
        }

        return res;
    }
}
