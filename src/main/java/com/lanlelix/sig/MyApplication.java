/*
 * Sets up process-wide state once, when the application starts. It stores a static reference to
 * itself and creates the data-access policy and the mesh repository. It also configures the
 * utility library's logging, the default refresh header and a global RxJava error handler, and it
 * records the most recently resumed activity. Other code reaches this state through getInstance
 * and the getters, which return what onCreate stored. Calling getInstance before onCreate ends the
 * process.
 */
package com.lanlelix.sig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.Utils;
import com.lanlelix.sig.base.GetDataFromHttpImpl;
import com.lanlelix.sig.base.IGetDataHttpOrDbPolicy;
import com.lanlelix.sig.mesh.viewmodels.NrfMeshRepository;
import com.lanlelix.sig.util.LogUtil;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.DefaultRefreshHeaderCreator;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.functions.Consumer;
import io.reactivex.plugins.RxJavaPlugins;

import no.nordicsemi.android.meshprovisioner.MeshManagerApi;
import no.nordicsemi.android.meshprovisioner.MeshNetworkDb;

public class MyApplication extends Application {
    private static MyApplication INSTANCE;
    private NrfMeshRepository nrfMeshRepository;
    private Activity currentActivity;
    private IGetDataHttpOrDbPolicy httpOrDbPolicy;

    @Override
    public void onCreate() {
        super.onCreate();

        // Assigned before the other setup steps, so getInstance returns this object during them
        // instead of killing the process.
        INSTANCE = this;
        // 应用启动log
        LogUtil.i("MyApplication 启动");
        // 网络访问新接口
        httpOrDbPolicy =  new GetDataFromHttpImpl();

        // 工具类:toast,Utils.getApp()
        Utils.init(this);
        // config
        boolean isConsoleOn = AppGlobalData.isGatewayApp();
        // Log files are kept for five days. Console output is switched on only when isGatewayApp
        // returns true.
        LogUtils.getConfig()
                .setSaveDays(5)
                .setConsoleSwitch(isConsoleOn);//控制台开关
        // mesh sdk
        initMesh();
        // db
        MeshNetworkDb.getDatabase();
        // 刷新控件
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局修改下拉刷新的样式
                layout.setPrimaryColorsId(R.color.theme_color_10, R.color.theme_color);
                // Each refresh layout built through the default creator gets its primary colors
                // set and receives a MaterialHeader as its header.
                return new MaterialHeader(context);
            }
        });
        // 当前 Activity
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                // currentActivity holds the last activity to reach onResume. No other callback
                // clears or changes it.
                currentActivity = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        // 设置全局异常捕捉
        RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                /*统一异常处理*/
                LogUtil.e("RxJavaPlugins ErrorHandler", throwable.getMessage());
                // Errors of these two types are only logged. Any other error is logged and then
                // shown to the user as a long toast of its message.
                if (throwable instanceof OnErrorNotImplementedException || throwable instanceof NullPointerException) {
                    return;
                }
                ToastUtils.showLong(throwable.getMessage());
            }
        });
    }

    private void initMesh() {
        // Creates a mesh manager bound to this application and wraps it in the repository that
        // getNrfMeshRepository returns.
        MeshManagerApi sharedInstance = new MeshManagerApi(this);
        nrfMeshRepository = new NrfMeshRepository(sharedInstance);
    }

    /**
     * Returns the instance stored in onCreate. If nothing is stored yet, it kills the current
     * process, and the null return is reached only if that call returns.
     */
    public static MyApplication getInstance() {
        MyApplication result = INSTANCE;
        if (result != null) {
            return result;
        } else {
            appExit();
            return null;
        }
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public NrfMeshRepository getNrfMeshRepository() {
        return nrfMeshRepository;
    }

    public IGetDataHttpOrDbPolicy getHttpOrDbPolicy() {
        return httpOrDbPolicy;
    }

    public static void appExit() {
        // Ends the application by killing its own process, identified by its pid.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
}
