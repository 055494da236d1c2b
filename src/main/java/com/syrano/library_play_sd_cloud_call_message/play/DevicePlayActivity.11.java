package com.syrano.library_play_sd_cloud_call_message.play;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.pelvatix.library_core.utils.CameraModelHelp;
import com.syrano.library_play_sd_cloud_call_message.R;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlayBinding;
import com.syrano.library_play_sd_cloud_call_message.util.DensityUtils;

/**
 * Device playback screen that handles selection among the main window and up to two small video
 * windows, along with the shared zoom control.
 */
public class DevicePlayActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG;
    private ActivityDevicePlayBinding binding;
    GetDeviceListRes.CameraModel cameraModel;

    private float density;
    ScaleTextureView mVideoWindowSmall;//小窗
    ScaleTextureView mVideoWindowSmall2;//小窗2
    /**
     * Base player height in pixels. A selected small window in layout 0 adds 60dp to it.
     */
    private int videoHeightSpace = 0;//视频窗口的高
    private int screenWidth;
    /**
     * Set on every call to selectScreen, including a tap that deselects.
     */
    private int zoomScreenType = 0;//选中的屏幕 0:大窗 1：小窗  2：小窗2
    /**
     * Layout mode read by selectScreen; only 0, 1 and 2 have branches.
     */
    private int screenType = 0;

    /**
     * Selects the main window (0), small window (1) or small window 2 (2). It updates the
     * outlines, the zoom control, the player height and the PTZ panel according to the camera
     * model and screenType. Models that are neither three- nor two-screen only record the number.
     */
    private void selectScreen(int screenNo) {
        zoomScreenType = screenNo;
        Log.d(TAG, "selectScreen: "+zoomScreenType);
        if (CameraModelHelp.isThreeScreen(cameraModel)) {
            Log.d(TAG, "selectScreen: screenType" + screenType + "zoom" + zoomScreenType);
            // Resets the zoom bar to its default look first. Layout 0 below overrides this with
            // the transparent background and dark text, while layouts 1 and 2 keep it.
            binding.llDeviceZoom.setBackgroundResource(R.drawable.img_bg_play_zoom_out);
            binding.tvDeviceScale.setTextColor(getColor(R.color.white));
            // 0 is a fully transparent ARGB colour.
            binding.cameraVideoViewRl.setBackgroundColor(0);

            switch (screenType) {
                case 0:
                    binding.llDeviceZoom.setBackgroundResource(R.drawable.img_bg_play_zoom_trans);
                    binding.tvDeviceScale.setTextColor(getColor(R.color.text_333333));
                    switch (zoomScreenType) {
                        case 0:
                            binding.rlPlaySmallStroke.setVisibility(View.GONE);
                            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                            layoutParams.height = videoHeightSpace;
                            binding.rlDevicePlay.setLayoutParams(layoutParams);
                            binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                            binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                            binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            // Tapping the main window toggles the PTZ panel each time.
                            if (binding.llContentPtzSuspend.getVisibility() == View.VISIBLE) {
                                hidePtzSuspend();
                            } else {
                                showPtzSuspend();
                            }
                            break;
                        case 1:
                            // Stroke visibility is the selection state. Tapping the already
                            // outlined small window deselects it and returns the player to
                            // videoHeightSpace, but zoomScreenType still holds the tapped number.
                            if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                layoutParams.height = videoHeightSpace;
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                // In layout 0, selecting small window 1 or 2 grows the player and
                                // the video container by 60dp, and the zoom control goes below the
                                // small window container. Deselecting restores videoHeightSpace.
                                layoutParams.height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                                binding.cameraVideoViewRl.setBackgroundColor(getColor(R.color.transparent));

                                //将放大缩小控件居中显示
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                Log.d(TAG, "selectScreen: -----------------1");
                                if (mVideoWindowSmall != null) {
                                    // Shows the zoom factor rounded to one decimal. A scale of
                                    // 1.46 gives round(14.6) = 15, and 15 / 10.0 = 1.5, shown as
                                    // "1.5". A scale of 2 is shown as "2.0". With no window yet,
                                    // the text falls back to "1".
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                                    Log.d(TAG, "selectScreen: ---------------mVideoWindowSmall不为空" + mVideoWindowSmall.getScale());
                                } else {
                                    Log.d(TAG, "selectScreen: ---------------mVideoWindowSmall为空");
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            // In layouts 0 and 2 and in the two-screen path, a tap on either small
                            // window hides the PTZ panel, whether the tap selected or deselected
                            // it.
                            hidePtzSuspend();
                            break;
                        case 2:
                            if (binding.rlPlaySmall2Stroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                layoutParams.height = videoHeightSpace;
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace;
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;

                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);

                                layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                                layoutParams.height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.rlDevicePlay.setLayoutParams(layoutParams);

                                binding.cameraVideoViewRl.getLayoutParams().height = videoHeightSpace + DensityUtils.dip2px(density, 60);
                                binding.cameraVideoViewRl.getLayoutParams().width = screenWidth;
                                binding.cameraVideoViewRl.setBackgroundColor(getColor(R.color.transparent));

                                //将放大缩小控件居中显示
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.BELOW, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                Log.d(TAG, "selectScreen: -----------------2");
                                if (mVideoWindowSmall2 != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall2.getScale() * 10)) / 10.0f));
                                    Log.d(TAG, "selectScreen: -----------------mVideoWindowSmall2不为空" + mVideoWindowSmall2.getScale());
                                } else {
                                    Log.d(TAG, "selectScreen: -----------------mVideoWindowSmall2为空");
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            hidePtzSuspend();
                            break;
                    }
                    break;
                case 1:
                    // Layout 1 changes no heights and leaves the PTZ panel as it is. It has no
                    // case for window 2, so selecting that window applies only the shared resets
                    // above.
                    switch (zoomScreenType) {
                        case 0:
                            binding.rlPlaySmallStroke.setVisibility(View.GONE);
                            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                            binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            break;
                        case 1:

                            if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);
                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                //将放大缩小控件居中显示
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                // Centres the zoom control horizontally, with its bottom edge 20dp
                                // above the bottom of small window 1's container.
                                rlLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                                rlLp.bottomMargin = DensityUtils.dip2px(density, 20);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);

                                if (mVideoWindowSmall != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                                } else {
                                    binding.tvDeviceScale.setText("1");
                                }

                            }
                            break;
                    }
                    break;
                case 2:
                    // Layout 2 also keeps the heights. The zoom control sits at the top-right
                    // corner of the selected small window, 16dp down and 20dp in.
                    switch (zoomScreenType) {
                        case 0:
                            binding.rlPlaySmallStroke.setVisibility(View.GONE);
                            binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                            binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            if (binding.llContentPtzSuspend.getVisibility() == View.VISIBLE) {
                                hidePtzSuspend();
                            } else {
                                showPtzSuspend();
                            }
                            break;
                        case 1:
                            if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);
                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                                //将放大缩小控件放在小窗右上角
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_play_small_container);
                                rlLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.rl_play_small_container);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                rlLp.rightMargin = DensityUtils.dip2px(density, 20);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                if (mVideoWindowSmall != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                                } else {
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            hidePtzSuspend();
                            break;
                        case 2:
                            if (binding.rlPlaySmall2Stroke.getVisibility() == View.VISIBLE) {
                                binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                                binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                            } else {
                                binding.rlPlaySmall2Stroke.setVisibility(View.VISIBLE);
                                binding.rlPlaySmallStroke.setVisibility(View.GONE);

                                //将放大缩小控件放在小窗2右上角
                                RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                                rlLp.addRule(RelativeLayout.ALIGN_TOP, R.id.rl_play_small_2_container);
                                rlLp.addRule(RelativeLayout.ALIGN_RIGHT, R.id.rl_play_small_2_container);
                                rlLp.topMargin = DensityUtils.dip2px(density, 16);
                                rlLp.rightMargin = DensityUtils.dip2px(density, 20);
                                binding.llDeviceZoom.setLayoutParams(rlLp);

                                binding.llDeviceZoom.setVisibility(View.VISIBLE);
                                if (mVideoWindowSmall2 != null) {
                                    binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall2.getScale() * 10)) / 10.0f));
                                } else {
                                    binding.tvDeviceScale.setText("1");
                                }
                            }
                            hidePtzSuspend();
                            break;
                    }
                    break;
            }
        } else if (CameraModelHelp.isDoubleScreen(cameraModel)) {
            Log.d(TAG, "selectScreen: double");
            // Two-screen models handle only the main window and small window 1, and other numbers
            // do nothing. Unlike the three-screen path, this one does not reset the zoom bar
            // background or text colour.
            switch (zoomScreenType) {
                case 0:
                    binding.rlPlaySmallStroke.setVisibility(View.GONE);
                    binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
                    // Only the player height is restored here, and the video container's size is
                    // left untouched.
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) binding.rlDevicePlay.getLayoutParams();
                    layoutParams.height = videoHeightSpace;
                    binding.rlDevicePlay.setLayoutParams(layoutParams);
                    binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                    if (binding.llContentPtzSuspend.getVisibility() == View.VISIBLE) {
                        hidePtzSuspend();
                    } else {
                        showPtzSuspend();
                    }
                    break;
                case 1:
                    if (binding.rlPlaySmallStroke.getVisibility() == View.VISIBLE) {
                        binding.rlPlaySmallStroke.setVisibility(View.GONE);
                        binding.llDeviceZoom.setVisibility(View.INVISIBLE);
                    } else {
                        binding.rlPlaySmallStroke.setVisibility(View.VISIBLE);
                        binding.rlPlaySmall2Stroke.setVisibility(View.GONE);

                        //将放大缩小控件居中显示
                        RelativeLayout.LayoutParams rlLp = new RelativeLayout.LayoutParams(binding.llDeviceZoom.getWidth(), binding.llDeviceZoom.getHeight());
                        rlLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.rl_play_small_container);
                        rlLp.addRule(RelativeLayout.CENTER_HORIZONTAL);
                        rlLp.bottomMargin = DensityUtils.dip2px(density, 20);
                        binding.llDeviceZoom.setLayoutParams(rlLp);

                        binding.llDeviceZoom.setVisibility(View.VISIBLE);

                        if (mVideoWindowSmall != null) {
                            binding.tvDeviceScale.setText(String.valueOf((Math.round(mVideoWindowSmall.getScale() * 10)) / 10.0f));
                        } else {
                            binding.tvDeviceScale.setText("1");
                        }

                    }
                    hidePtzSuspend();
                    break;
            }
        }


    }

    /**
     * Clears every selection: it hides all outlines and the zoom control, restores the blue
     * outline backgrounds and re-centres the scale frame of each existing small window.
     * zoomScreenType keeps its value.
     */
    private void resetSelectScreen() {
        binding.rlPlayStroke.setVisibility(View.GONE);
        binding.rlPlaySmallStroke.setVisibility(View.GONE);
        binding.rlPlaySmall2Stroke.setVisibility(View.GONE);
        binding.rlPlaySmallStroke.setBackgroundResource(R.drawable.img_bg_radius_blue_stroke);
        binding.rlPlaySmall2Stroke.setBackgroundResource(R.drawable.img_bg_radius_blue_stroke);
        binding.llDeviceZoom.setVisibility(View.INVISIBLE);
        // Moves the zoom control to the end of its parent's drawing order, so siblings added
        // earlier do not cover it.
        binding.llDeviceZoom.bringToFront();
        if (mVideoWindowSmall != null)
            mVideoWindowSmall.setInitScale_Frame(mVideoWindowSmall.getWidth() / 2, mVideoWindowSmall.getHeight() / 2);
        if (mVideoWindowSmall2 != null)
            mVideoWindowSmall2.setInitScale_Frame(mVideoWindowSmall2.getWidth() / 2, mVideoWindowSmall2.getHeight() / 2);
    }
}
