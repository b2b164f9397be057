/*
 * Shows one image URL in a WebView set up for pinch zoom. onCreate reads the extras, falling back
 * to an empty Bundle, and loads IMAGEURL; initUI2 titles the bar with SVRNUM and wires only the
 * back button.
 */
package com.obmemex.myhkt.activity;

import android.os.Bundle;
import android.view.View;

import com.obmemex.myhkt.ClnEnv;
import com.obmemex.myhkt.R;
import com.obmemex.myhkt.databinding.ActivityImageviewerBinding;
import com.obmemex.myhkt.lib.ui.AAQuery;

/**
 * A line test image (the modem) at full size, to zoom, under the service number it belongs to.
 * Extras: SVRNUM, IMAGEURL, and the live chat module LOBMODULEID.
 */
public class ImageViewerActivity extends BaseEdgeActivity {

    private ActivityImageviewerBinding binding;
    private AAQuery aq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ClnEnv.updateUILocale(getBaseContext(), ClnEnv.getAppLocale(getBaseContext()));
        binding = ActivityImageviewerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        applyEdgeToEdge(getRootView());
        Bundle extras = getIntent().getExtras() == null ? new Bundle() : getIntent().getExtras();
        // Only a non-null LOBMODULEID replaces moduleId; otherwise the base activity's value
        // stays.
        if (extras.getString("LOBMODULEID") != null) moduleId = extras.getString("LOBMODULEID");

        // Built-in zoom without on-screen buttons leaves pinch zoom, and overview mode with a wide
        // viewport opens the image zoomed out to the screen width.
        binding.yourwebview.getSettings().setBuiltInZoomControls(true);
        binding.yourwebview.getSettings().setDisplayZoomControls(false);
        binding.yourwebview.getSettings().setLoadWithOverviewMode(true);
        binding.yourwebview.getSettings().setUseWideViewPort(true);
        binding.yourwebview.loadUrl(extras.getString("IMAGEURL", ""));
    }

    @Override
    protected void initUI2() {
        aq = new AAQuery(this);
        // A missing SVRNUM gives an empty title.
        aq.navBarTitle(R.id.navbar_title, getIntent().getStringExtra("SVRNUM") == null ? "" : getIntent().getStringExtra("SVRNUM"));
        aq.navBarButton(R.id.navbar_button_left, R.drawable.btn_back);
        aq.id(R.id.navbar_button_left).clicked(this, "onClick");
        // INVISIBLE rather than GONE, so the button keeps its place in the bar.
        aq.id(R.id.navbar_button_right).visibility(View.INVISIBLE);
    }

    public void onClick(View view) {
        if (view.getId() == R.id.navbar_button_left) onBackPressed();
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.left_slide_in, R.anim.right_slide_out);
    }
}
