/*
 * Hosts the game. onCreate makes the window full screen, shows a splash, builds the engine plugin
 * and installs its view, hands the activity to AdSdkUtil and then asks for privacy consent. initTT
 * starts the ad SDK with a controller that returns false or null from every hook; on success it
 * prepares the banner, interstitial and rewarded ad singletons. checkApkUpdate reads config.ini,
 * checks connectivity and the update flag, then rebuilds the engine or closes the activity.
 * Lifecycle callbacks reach the plugin only once isLoad is set.
 */
package demo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTLocation;

import java.io.InputStream;

import layaair.autoupdateversion.AutoUpdateAPK;
import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.conch.LayaConch5;
import layaair.game.config.config;

public class MainActivity extends Activity {

    /**
     * Request code that checkApkUpdate passes to settingNetwork, which uses it for
     * startActivityForResult on the settings screen.
     */
    public final static int AR_CHECK_UPDATE = 1;

    /**
     * Static so other classes can reach the splash; onCreate assigns it, so a new activity
     * instance replaces it.
     */
    public static SplashDialog mSplashDialog;

    /**
     * Both stay null until initEngine runs, which is why the lifecycle methods check isLoad before
     * touching mPlugin.
     */
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    /**
     * Set by initEngine only after mPlugin exists and its view is installed; onPause, onResume and
     * onDestroy forward to the plugin only when it is true.
     */
    boolean isLoad = false;
    boolean isExit = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before initEngine calls setContentView, because the
        // framework rejects requestWindowFeature once content is set.
        super.onCreate(savedInstanceState);

        //隐藏系统状态栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Stored before the engine is built, so it is already set for anything the engine triggers
        // during startup.
        JSBridge.mMainActivity = this;

        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();

        initEngine();

        // Must run before initTT, whose success callback creates ad loaders from
        // AdSdkUtil.mainActivity, which addMainView assigns.
        addMainView();

        // Comes last, after the views exist; MyDevID and TTBanner.show read
        // AdSdkUtil.isAgreePrivacy, so while it is false they return no device IDs and show no
        // banner.
        AdSdkUtil.showPrivacyDialog(this);

    }

    /**
     * Initializes the ad SDK asynchronously. The success callback calls init on TTBanner, TTInter
     * and TTRewardVideo, so this must run after addMainView has set AdSdkUtil.mainActivity. On
     * failure only a log line is written and none of the three is initialized.
     */
    public void initTT() {
        AdSdkUtil.printStatusMsg("AdSdkUtil.isAgreePrivacy2  " + AdSdkUtil.isAgreePrivacy);
        TTAdSdk.init(this,
                new TTAdConfig.Builder()
                        .appId("YOUR_APP_ID")
                        .useTextureView(true) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                        .appName("这只猫有毒")
                        .titleBarTheme(1)
                        .allowShowNotify(true) //是否允许sdk展示通知栏提示,若设置为false则会导致通知栏不显示下载进度
                        .debug(false) //测试阶段打开，可以通过日志排查问题，上线时去除该调用
                        .directDownloadNetworkType(4) //允许直接下载的网络状态集合
                        .supportMultiProcess(false) //是否支持多进程，true支持
                        .asyncInit(true)
                        .customController(new TTCustomController() {
                            // Every hook in this controller returns false or null, so the app
                            // hands the SDK no IMEI, OAID, location or Android ID and reports that
                            // phone state, Wi-Fi state, audio recording and external storage may
                            // not be used.
                            @Override
                            public boolean alist() {
                                return false;
                            }

                            @Override
                            public String getDevImei() {
                                return null;
                            }

                            @Override
                            public String getDevOaid() {
                                return null;
                            }

                            @Override
                            public TTLocation getTTLocation() {
                                return null;
                            }

                            @Override
                            public boolean isCanUseAndroidId() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseLocation() {
                                return false;
                            }

                            @Override
                            public boolean isCanUsePermissionRecordAudio() {
                                return false;
                            }

                            @Override
                            public boolean isCanUsePhoneState() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseWifiState() {
                                return false;
                            }

                            @Override
                            public boolean isCanUseWriteExternal() {
                                return false;
                            }
                        }).build(), new TTAdSdk.InitCallback() {
                    @Override
                    public void success() {
                        AdSdkUtil.printStatusMsg("穿山甲 广告初始成功");
                        TTBanner.Instance().init();
                        TTInter.Instance().init();
                        TTRewardVideo.Instance().init();
                    }

                    @Override
                    public void fail(int code, String message) {
                        AdSdkUtil.printStatusMsg("穿山甲 广告初始失败" + code + "  "+ message);
                    }
                });
    }

    /**
     * The proxy and MyDevID are attached, and the options set, before game_plugin_init, so the
     * engine starts with them. Calling this again, as the update path does, replaces the content
     * view with a new engine view.
     */
    public void initEngine(){
        //初始化 引擎
        mProxy = new RuntimeProxy(this);
        // MyDevID replaces the engine's device ID source, so identifier requests pass through its
        // consent check; the casts assume GameEngine holds a LayaConch5.
        mPlugin = new GameEngine(this);
        ((LayaConch5) ((GameEngine) mPlugin).mLayaGameEngine).m_pDevID = new MyDevID(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        //设置离线模式（本地Native模式）
        mPlugin.game_plugin_set_option("localize", "true");
        //项目URL
        mPlugin.game_plugin_set_option("gameUrl", "http://stand.alone.version/index.js");
        //初始化游戏IDE
        mPlugin.game_plugin_init(3);
        //设置内容
        View view = mPlugin.game_plugin_get_view();
        setContentView(view);
        isLoad = true;
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////Check network
    ////////////////////////////////////////////////////////////////////////////////////////
    public boolean isOpenNetwork(Context context) {
        // With network checking turned off in config, every caller is told the network is up;
        // otherwise the active network must exist, be available and be connected.
        if(!config.GetInstance().m_bCheckNetwork){
            return true;
        }
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connManager.getActiveNetworkInfo() != null && connManager.getActiveNetworkInfo().isAvailable()
                && connManager.getActiveNetworkInfo().isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * nType becomes the request code for the settings screen. Touching outside does not dismiss
     * the dialog; choosing no closes the whole activity.
     */
    public void settingNetwork(final Context context, final int nType) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("连接失败，请检查网络或与开发商联系").setMessage("是否对网络进行设置?");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @TargetApi(Build.VERSION_CODES.HONEYCOMB)
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = null;
                try {
                    // Build.VERSION.SDK is a string. Above API 10 the generic wireless settings action
                    // is used; older releases open the WirelessSettings component directly. A
                    // parse or launch failure is caught below.
                    if (Integer.parseInt(Build.VERSION.SDK) > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                    } else {
                        ComponentName component = new ComponentName("com.android.settings", "com.android.settings.WirelessSettings");
                        intent = new Intent();
                        intent.setComponent(component);
                        intent.setAction(Intent.ACTION_VIEW);
                    }
                    ((Activity) context).startActivityForResult(intent, nType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                ((Activity) context).finish();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////检测APK 升级
    ////////////////////////////////////////////////////////////////////////////////////////

    //检测版本升级
    public void checkApkUpdate(final Context context, final ValueCallback<Integer> callback){
        //检测网络状态是否正常，如果不正常则提示设置网络
        if(isOpenNetwork(context)){
            // IsHandleUpdateAPK defaults to "0". Any other value hands the check to AutoUpdateAPK,
            // which reports through the callback, while "0" skips it and reports 1 at once.
            if(!"0".equals(config.GetInstance().getProperty("IsHandleUpdateAPK","0"))){
                Log.e("0","==============Java流程 checkApkUpdate");
                new AutoUpdateAPK(context, new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer value) {
                        Log.e("",">>>>>>>>>>>>>>>>>>");
                        callback.onReceiveValue(value);
                    }
                });
            }else{
                Log.e("0","==============Java流程 checkApkUpdate 不许要自己管理update");
                callback.onReceiveValue(1);
            }
        }else {
            // On this path the callback is never called; the user gets the settings dialog
            // instead.
            settingNetwork(context, AR_CHECK_UPDATE);
        }
    }

    //检测版本升级
    public void checkApkUpdate(final Context context) {
        // The config must be loaded before the check, because isOpenNetwork and the update flag
        // both read it; the file is read as a class resource from the packaged assets folder.
        InputStream in = this.getClass().getResourceAsStream ("/assets/config.ini");
        config.GetInstance().init(in);

        checkApkUpdate(context,
                new ValueCallback<Integer>() {
                    @Override
                    public void onReceiveValue(Integer value) {
                        // With IsHandleUpdateAPK at "0" the value is 1, so the engine and ad views
                        // are rebuilt; any other value closes the activity.
                        if (value == 1) {
                            initEngine();
                            addMainView();
                        } else {
                            MainActivity.this.finish();
                        }
                    }
                });
    }

    ////////////////////////////////////////////////////////////////////////////////////////
    /////////////!注册界面元素
    ////////////////////////////////////////////////////////////////////////////////////////
    public void addMainView(){
        // Set before initView, and before initTT, since the ad classes take the activity from this
        // static field.
        AdSdkUtil.mainActivity = this;
        AdSdkUtil.initView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        if(isLoad){
            mPlugin.game_plugin_onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isLoad){
            mPlugin.game_plugin_onResume();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(isLoad){
            mPlugin.game_plugin_onDestory();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        return super.onKeyDown(keyCode, event);
    }

}
