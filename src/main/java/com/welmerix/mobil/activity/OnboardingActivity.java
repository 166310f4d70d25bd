/*
 * Shows a swipeable intro built from page layouts with a row of position dots, and records in
 * SharedPreferences that it has been shown. On later launches it starts LevelActivity and
 * finishes, but the rest of onCreate still runs. The layouts array drives the pager adapter, the
 * dots and the last-page check. For an Arabic locale the order is reversed, the pager starts on
 * the last index, and a separate listener treats index 0 as the final page. The next, finish and
 * back actions all start LevelActivity, and onStop closes this screen whenever it is hidden.
 */
package com.welmerix.mobil.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.LayoutDirection;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.welmerix.mobil.R;
import com.welmerix.mobil.component.ButtonBold;
import com.welmerix.mobil.storage.SinglePreference;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.Locale;

/**
 * Onboarding Activity v3
 */
public class OnboardingActivity extends Activity {

    /**
     * Also used as the SharedPreferences file name, as the boolean key inside it, and as the
     * Mixpanel event name, so renaming it makes every install show the intro again.
     */
    private static final String LOG_TAG = "OnBoarding Activity_v3";
    private LinearLayout dotsLayout;
    /**
     * Rebuilt by addBottomDots on every page change, with one entry per element of layouts.
     */
    private TextView[] dots;
    /**
     * Page layouts in display order; the adapter count, the dot count and the default last-page
     * check all read its length, so it must be set before addBottomDots and before the adapter is
     * attached.
     */
    private int[] layouts;
    private Button btn_finish;
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private RelativeLayout main_layout;
    private ButtonBold btn_next;
    int savePos;
    /**
     * Created in onCreate on both branches of the first-run check, so onDestroy can flush it
     * without a null check.
     */
    private MixpanelAPI mixPanel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Log.v(LOG_TAG, "onCreate()");

//         ilk kez yükleniyor mu kontrol icin
        SharedPreferences sp = getSharedPreferences(LOG_TAG, 0);

        // daha onceden bu ekran gelmis midir?
        boolean hasUserAppeared = sp.getBoolean(LOG_TAG, false);

        // finish() only marks the activity to close, so execution continues below and the layout,
        // listeners and Mixpanel instance are still set up on this path.
        if (hasUserAppeared) {
            Log.v(LOG_TAG, "onceden giris var");
            startActivity(new Intent(OnboardingActivity.this, LevelActivity.class));
            finish(); //bir kere daha gelinmemesi icin kontrol mekanizmasi icin
        } else {
            Log.v(LOG_TAG, "onceden giris YOK");
            SharedPreferences.Editor editor = sp.edit();
            editor.putBoolean(LOG_TAG, true);
            // commit() writes synchronously, so the flag is stored before the feedback record is
            // written and the next launch takes the branch above.
            editor.commit();

            // ilk giriste baslangic geri bildirim kaydini yaz
            SinglePreference.getInstance().writeFeedBack("",
                    1,
                    1,
                    "0");
        }

        // Must come before the findViewById calls below, which return null until the layout is
        // inflated.
        setContentView(R.layout.activity_onboarding);

        // The event is tracked on every onCreate, including repeat launches that go straight on to
        // LevelActivity.
        mixPanel = MixpanelAPI.getInstance(this, getString(R.string.mixpanel_token));
        mixPanel.track(LOG_TAG);

        main_layout = findViewById(R.id.OnboardingScreen_main_layout);

        viewPager = findViewById(R.id.view_pager);
        dotsLayout = findViewById(R.id.layoutDots);
        btn_finish = findViewById(R.id.OnboardingScreen_btn_finish);
        btn_next = findViewById(R.id.OnboardingScreen_btn_next);

        layouts = new int[]{
                R.layout.onboarding_page_1,
                R.layout.onboarding_page_2,
                R.layout.onboarding_page_3
        };

        // Reversing the order makes the pages read right to left; with three pages,
        // onboarding_page_1 ends up at index 2, where the Arabic flow starts.
        if(getLocaleLanguage().equalsIgnoreCase("ar")){

            layouts = new int[]{
                    R.layout.onboarding_page_3,
                    R.layout.onboarding_page_2,
                    R.layout.onboarding_page_1
            };
        }



        // Draws dots for index 0; the Arabic branch below redraws them for its starting index.
        addBottomDots(0);

        btn_next.setVisibility(View.VISIBLE);
        btn_finish.setVisibility(View.GONE);
        changeStatusBarColor();

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);

        if(getLocaleLanguage().equalsIgnoreCase("ar")){
            // The jump happens before the listener is added, so it does not fire onPageSelected;
            // the dots are drawn for the start page here.
            viewPager.setCurrentItem(myViewPagerAdapter.getCount()-1);
            addBottomDots(myViewPagerAdapter.getCount()-1);
            // This listener hard-codes positions 0 to 2 instead of reading layouts.length.
            viewPager.addOnPageChangeListener(viewPagerPageChangeListenerAR);
        }else{
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);
        }

        // Starts LevelActivity without paging forward or finishing; onStop then closes this screen
        // once it is covered.
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OnboardingActivity.this, LevelActivity.class);
                startActivity(intent);
            }
        });


    }

    /**
     * On API 24 and later it reads the first entry of the configured locale list, and on older
     * versions the single locale field. It returns a language code such as "ar", which callers
     * compare case-insensitively. It runs twice in onCreate and again on each onResume.
     */
    protected String getLocaleLanguage(){

        Locale current;

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            current = getApplicationContext().getResources().getConfiguration().getLocales().get(0);
            Log.v(LOG_TAG,"getLocaleLanguage()"+current.getLanguage());
         }else{
            current =  getApplicationContext().getResources().getConfiguration().locale;
            Log.v(LOG_TAG,"getLocaleLanguage()"+current.getLanguage());
        }

        return current.getLanguage();
    }

    /**
     * With the reversed layouts, index 0 holds onboarding_page_3, the last page to be reached, so
     * only position 0 shows the finish button. Positions 2 and 1 behave the same way.
     */
    OnPageChangeListener viewPagerPageChangeListenerAR = new OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

            if(position==2){
                btn_finish.setVisibility(View.GONE);
                btn_next.setVisibility(View.VISIBLE);
            }else if(position==1){
                btn_finish.setVisibility(View.GONE);
                btn_next.setVisibility(View.VISIBLE);
            }else if(position==0){
                btn_finish.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);
                // A new listener replaces the previous one each time page 0 is selected, so only
                // one is ever attached.
                btn_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OnboardingActivity.this, LevelActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });
            }

        }

        // Scroll progress is not used; only the settled page matters.
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    /**
     * Derives the last page from layouts.length; with three pages, position 2 shows finish and
     * positions 0 and 1 show next.
     */
    OnPageChangeListener viewPagerPageChangeListener = new OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            addBottomDots(position);

            // switching between the 'next' and 'finish' buttons
            if (position == layouts.length - 1) {
                // last page. show the finish button
                btn_finish.setVisibility(View.VISIBLE);
                btn_next.setVisibility(View.GONE);

                btn_finish.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(OnboardingActivity.this, LevelActivity.class);
                        startActivity(intent);
                        finish();
                    }
                });


            } else {
                // still pages are left

                btn_next.setVisibility(View.VISIBLE);
                btn_finish.setVisibility(View.GONE);

            }

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };



    /**
     * super.onBackPressed() already finishes the activity, so back leads on to LevelActivity
     * instead of leaving the app.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(OnboardingActivity.this, LevelActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * setStatusBarColor exists only from API 21, and it takes effect only with
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set.
     */
    private void changeStatusBarColor() {

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * Both color arrays are indexed by currentPage, so each needs at least as many entries as
     * there are pages. For currentPage 1, every dot gets colorsInactive[1], and then dot 1 gets
     * colorsActive[1].
     */
    private void addBottomDots(int currentPage) {
        dots = new TextView[layouts.length];

        int[] colorsActive = getResources().getIntArray(R.array.array_dot_active);
        int[] colorsInactive = getResources().getIntArray(R.array.array_dot_inactive);

        dotsLayout.removeAllViews();

        for (int i = 0; i < dots.length; i++) {
            dots[i] = new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(35);
            dots[i].setTextColor(colorsInactive[currentPage]);
            dotsLayout.addView(dots[i]);
        }

        // Skips the highlight when layouts is empty, where dots[currentPage] would be out of
        // bounds.
        if (dots.length > 0) {
            dots[currentPage].setTextColor(colorsActive[currentPage]);
        }
    }

    /**
     * Returns the current index plus an offset without a bounds check; for example, index 1 with i
     * = 1 gives 2.
     */
    private int getItem(int i) {
        return viewPager.getCurrentItem() + i;
    }

    @Override
    protected void onStop() {
        Log.v(LOG_TAG, "onStop");
        super.onStop();
        // Closes the screen whenever it becomes fully hidden, whether by LevelActivity or by the
        // home button, so returning never shows it again.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        Log.v(LOG_TAG, "onResume()");

        // Runs on every resume, so the layout direction follows a locale change made while the app
        // was in the background.
        mirroredViewRelative(main_layout);
    }


    /**
     * setLayoutDirection needs API 17. The Arabic branch repeats the same two calls once per
     * child, so a layout with no children is left unchanged; the other branch sets LTR once.
     */
    public void mirroredViewRelative(RelativeLayout rl) {
        if ((getLocaleLanguage().equalsIgnoreCase("ar"))) {
            int chCount = rl.getChildCount();
            for (int i = 0; i < chCount; i++) {
                if (android.os.Build.VERSION.SDK_INT >= 17) {
                    getWindow().getDecorView().setLayoutDirection(LayoutDirection.RTL);
                    rl.setLayoutDirection(LayoutDirection.RTL);
                }
            }
        }else{
            if (android.os.Build.VERSION.SDK_INT >= 17) {
                getWindow().getDecorView().setLayoutDirection(LayoutDirection.LTR);
                rl.setLayoutDirection(LayoutDirection.LTR);
            }
        }
    }


    /**
     * View pager adapter
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched again on every call and kept in the field.
            layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // attachToRoot is false, so the view is added to the container by hand, and the view
            // itself is returned as the page key.
            View view = layoutInflater.inflate(layouts[position], container, false);
            container.addView(view);

            return view;
        }

        @Override
        public int getCount() {
            return layouts.length;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // Matches by identity because instantiateItem returns the page view as its own key.
            return view == obj;
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            View view = (View) object;
            // Called for pages outside the pager's offscreen range, and removes the same view that
            // instantiateItem added.
            container.removeView(view);
        }
    }

    @Override
    protected void onDestroy() {
        // Sends queued events before the activity is torn down.
        mixPanel.flush();
        super.onDestroy();
        Log.v(LOG_TAG, "onDestroy()");
    }
}
