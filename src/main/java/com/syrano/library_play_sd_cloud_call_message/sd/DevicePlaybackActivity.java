package com.syrano.library_play_sd_cloud_call_message.sd;

import android.os.CountDownTimer;
import android.os.PowerManager;
import android.view.View;
import com.pelvatix.library_core.platform.bean.response.GetDeviceListRes;
import com.blankj.utilcode.util.SPStaticUtils;
import com.syrano.library_play_sd_cloud_call_message.album.MediaDatabaseHelper;
import com.syrano.library_play_sd_cloud_call_message.base.BaseActivity;
import com.syrano.library_play_sd_cloud_call_message.customer.ScaleTextureView;
import com.syrano.library_play_sd_cloud_call_message.customer.timershaft.TimerShaftRegionItem;
import com.syrano.library_play_sd_cloud_call_message.databinding.ActivityDevicePlaybackBinding;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.DevicePlayDownLoadDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.EyeAlertDialog;
import com.syrano.library_play_sd_cloud_call_message.util.dialog.SelectCalendarDialog;
import com.selvenex.ipcam.MediaFetch;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Timer;
import java.util.concurrent.atomic.AtomicBoolean;

public class DevicePlaybackActivity extends BaseActivity implements
        View.OnClickListener {

    private ActivityDevicePlaybackBinding binding;
    private static final String TAG;
    private GetDeviceListRes.CameraModel cameraModel;
    private boolean check;
    private ScaleTextureView mVideoWindow, mVideoWindowSmall, mVideoWindowSmall2;
    private String ownName;
    private CountDownTimer countDownTimer;
    private MediaFetch mediaFetch;
    private Calendar currCalendar;
    private Date selectDate;
    private boolean isDownloadVoding;
    private boolean isPlayNext;
    private String selectTime;
    private String seekTime;
    private SelectCalendarDialog selectCalendarDialog;
    private int sdStatus = 0;
    private int screenWidth;
    private int screenHeight;

    private boolean isExchangeScreen = false;

    boolean isPlay = false;
    private double percent;
    private boolean isAudio = false;

    private boolean isProgress = false;
    private boolean isPlayFailed = false;
    public boolean isDormancy = false;
    private int PAGE_SIZE = 30;
    /**
     * Both lists are created with the object, so they start empty rather than null.
     */
    private ArrayList<Record> recordList = new ArrayList<>();
    private ArrayList<TimerShaftRegionItem> timerShaftRegionItems = new ArrayList<>();
    private int currentPosition = 0;
    private int intOffset = 0;
    private boolean isSelectTime = false;
    private boolean isPause = false;
    /**
     * Starts empty rather than null, so string calls on it before a path is set do not throw.
     */
    private String videoPath = "";
    private boolean isRoll = false;
    private boolean isFrameSeek = false;
    PowerManager.WakeLock wakeLock = null;
    private MediaDatabaseHelper mediaDatabaseHelper;
    private boolean isLoadingFile;
    private int snapNum;
    private int downloadNum;
    private long downloadHandle;

    private boolean isPausePlay = false;
    private boolean isHaveFreeOpen = false;
    private boolean isShowCloudCard = false;
    private boolean isCloseCloud = false;
    /**
     * Starts empty rather than null, like videoPath.
     */
    private String manualSnapFilepath = "";
    private float heightSpace = 0.0F;
    private int videoHeightSpace = 0;
    private int screenType = 0;
    private ArrayList<Integer> supportScreenType = new ArrayList<>();
    private String multipleType = "1";
    private ArrayList<String> supportMultipleType = new ArrayList<>();
    // Default video aspect ratio 16:9
    private int splitWidth = 16;
    private int splitHeight = 9;
    /**
     * Precomputed ratio of the default split, 16 / 9 = 1.7777778 as a float. Change it together
     * with splitWidth and splitHeight, since nothing here derives one from the others.
     */
    private float splitRate = 1.7777778F;
    /**
     * Atomic rather than a plain boolean, so a check-and-set on it can be done in one step from
     * more than one thread.
     */
    private AtomicBoolean getStatusing = new AtomicBoolean(false);
    private boolean isFirstOpen = true;
    private boolean isReversal = false;
    private boolean isShowEyeAlert = false;
    private EyeAlertDialog eyeAlertDialog;
    private float density;
    private Timer timer;

    private long beforeTimeMillis;
    private boolean eyeAlertDialogIsShow = false;
    private int brightness = 0;
    private boolean isShowBrightness = false;
    private boolean downloadFinish = false;
    private DevicePlayDownLoadDialog devicePlayDownLoadDialog;
    /**
     * Read once from SharedPreferences when the activity object is built, and an unset key yields
     * true. A later change to "SP_IS_SAVE_PHONE_ALBUM" is not seen here unless this field is
     * assigned again.
     */
    private boolean isSaveLocalPhoneAlbum = SPStaticUtils.getBoolean("SP_IS_SAVE_PHONE_ALBUM", true);

}
