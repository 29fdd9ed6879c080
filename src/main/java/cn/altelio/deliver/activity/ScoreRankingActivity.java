/*
 * Shows a score ranking as three swipeable pages under a tab strip. start packs a time range and a
 * type into the intent. onCreate binds the views and reads both extras, builds one
 * ScoreRankingFragment for each type "1", "2" and "3" with that time range, and hands them with
 * the tab titles to a pager adapter. The incoming type then picks which page opens first.
 */
package cn.altelio.deliver.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.altelio.deliver.adapter.ScoreRankingAdapter;
import cn.altelio.deliver.fragment.ScoreRankingFragment;
import cn.altelio.deliver.view.CommonTitle;

import cn.altelio.deliver.R;

import java.util.ArrayList;

public class ScoreRankingActivity extends AppCompatActivity {
    private static final String KEY_CM = "CM";
    private static final String KEY_LM = "LM";
    private static final String KEY_YD = "YD";

    private static final String TYPE_KEY = "TYPE_KEY";
    private static final String TIME_RANGE_KEY = "TIME_RANGE_KEY";

    private String timeRange;
    private String type;

    @Bind(R.id.layout_score_ranking_title)CommonTitle title;
    @Bind(R.id.tlMain) TabLayout tlMain;
    @Bind(R.id.vpMain) ViewPager vpMain;

    private ArrayList<String> titles = new ScoreRankingTitles(this);

    /**
     * The type should be "1", "2" or "3" to preselect a tab; any other value, including null,
     * leaves the pager on its first page.
     */
    public static void start(Context context, String timeRange, String type)
    {
        Intent intent = new Intent(context, ScoreRankingActivity.class);
        intent.putExtra(TIME_RANGE_KEY, timeRange);
        intent.putExtra(TYPE_KEY, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_score_ranking_activity);
        // Must run before the fragments are built, because it fills timeRange from the intent; if
        // it ran later, every fragment would get null.
        initView();
        ArrayList<Fragment> fragments = new ArrayList<>();
        // The second argument is the type the fragment shows, and list position follows it: type
        // "1" is page 0, "2" is page 1 and "3" is page 2.
        fragments.add(new ScoreRankingFragment(timeRange,"1"));
        fragments.add(new ScoreRankingFragment(timeRange,"2"));
        fragments.add(new ScoreRankingFragment(timeRange,"3"));
        ScoreRankingAdapter adapter = new ScoreRankingAdapter(getSupportFragmentManager(),titles,fragments);
        vpMain.setAdapter(adapter);
        tlMain.setupWithViewPager(vpMain,true);
        tlMain.setTabsFromPagerAdapter(adapter);
        // The same yellow is used for the selected tab's text and for the indicator, while
        // unselected tabs use the subject text color.
        int indicatorColor = getResources().getColor(R.color.google_yellow);
        tlMain.setTabTextColors(getResources().getColor(R.color.subject_text_color),indicatorColor);
        tlMain.setSelectedTabIndicatorColor(indicatorColor);
        // Pager and tab are both moved so they agree; for example, type "3" selects page 2 and tab
        // 2.
        if("1".equals(type)){
            vpMain.setCurrentItem(0);
            tlMain.getTabAt(0).select();
        } else if("2".equals(type)){
            vpMain.setCurrentItem(1);
            tlMain.getTabAt(1).select();
        } else if("3".equals(type)){
            vpMain.setCurrentItem(2);
            tlMain.getTabAt(2).select();
        }
    }

    private void initView() {
        ButterKnife.bind(this);
        title.setTitleMessage("评分排名");
        // start stores both values with putExtra as Strings, which are Serializable, so the cast
        // back to String holds; a missing extra gives null.
        timeRange = (String) getIntent().getSerializableExtra(TIME_RANGE_KEY);
        type = (String) getIntent().getSerializableExtra(TYPE_KEY);
    }
}
