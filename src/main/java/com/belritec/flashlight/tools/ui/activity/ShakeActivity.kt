package com.belritec.flashlight.tools.ui.activity

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivityShakeBinding
import com.belritec.flashlight.tools.ext.clickNoRepeatWithTrack
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.service.ShakeService
import com.belritec.flashlight.tools.ui.helper.AdMobInterstitialUtils
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.ui.weight.RippleView
import com.belritec.flashlight.tools.utils.CacheUtil
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat
import kotlin.math.hypot

class ShakeActivity : BaseActivity<BaseViewModel, ActivityShakeBinding>() {

    companion object {
        /**
         * 执行水波纹扩散动画
         * @param rippleView 水波纹视图
         * @param showView 显示视图
         */
        private fun animateRipple(
            rippleView: RippleView,
            showView: View,
            instance: ShakeActivity
        ) {
            rippleView.visibility = View.VISIBLE
            // The ripple is centred on the icon's top-right corner, in the coordinates of the
            // icon's parent.
            val cx: Int = showView.right
            val cy: Int = showView.top
            // Radius is the container diagonal divided by 1.7; for a 1080×1920 container that is
            // about 2202.9 / 1.7 ≈ 1295.8 px.
            val finalRadius = hypot(instance.mViewBind.container.width.toDouble(), instance.mViewBind.container.height.toDouble()).toFloat() / 1.7f
            val anim = ValueAnimator.ofFloat(0f, finalRadius)
            anim.duration = 500
            anim.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // The title line appears only once the expansion finishes, so it never shows
                    // over a half-drawn ripple.
                    instance.mViewBind.lineTitle.visibility = View.VISIBLE
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            anim.addUpdateListener { animation ->
                onRippleAnimationUpdate(
                    rippleView,
                    cx,
                    cy,
                    instance,
                    animation
                )
            }
            anim.start()
        }

        /**
         * 动画更新监听器
         * @param rippleView 水波纹视图
         * @param x 中心点X坐标
         * @param y 中心点Y坐标
         * @param animation 当前动画
         */
        private fun onRippleAnimationUpdate(
            rippleView: RippleView,
            x: Int,
            y: Int,
            instance: ShakeActivity,
            animation: ValueAnimator
        ) {
            val value = animation.animatedValue as Float
            rippleView.setCircle(x, y, value)
            // The flag is set on the first frame, so a tap while the ripple is growing collapses
            // it instead of starting a second animation.
            instance.rippleExpanded = true
        }

        /**
         * 处理开关变化事件
         */
        private fun onShakeSwitchChanged(
            binding: ActivityShakeBinding,
            instance: ShakeActivity,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // The choice is saved before the service is started or stopped, so the saved state
            // matches what the user picked.
            CacheUtil.setShakeSwitch(isChecked)
            binding.run {
                if (isChecked) {
                    shakeSwitch.setThumbColorRes(R.color.white)
                    shakeSwitch.setBackColorRes(R.color.color_FF7E0C)
                    shakeSwitch.setTextColor(ColorUtils.getColor(R.color.white))
                    // 启动摇晃服务
                    instance.startService(Intent(instance, ShakeService::class.java))
                } else {
                    shakeSwitch.setThumbColorRes(R.color.color_FF7E0C)
                    shakeSwitch.setBackColorRes(R.color.white)
                    shakeSwitch.setTextColor(ColorUtils.getColor(R.color.color_C7C7C7))
                    instance.stopService(Intent(instance, ShakeService::class.java))
                }
            }
        }
    }

    internal var rippleExpanded = false

    /**
     * 展开水波纹动画效果
     * @param rippleView 水波纹视图
     * @param showView 显示视图
     */
    private fun expandRipple(rippleView: RippleView, showView: View) {
        // Posted so the ripple runs after layout; before that the container's width and height can
        // still be zero, giving a zero radius.
        rippleView.post { animateRipple(rippleView, showView, instance = this) }
    }

    /**
     * 切换水波纹的展开/收起状态
     * @param rippleView 水波纹视图
     * @param showView 显示视图
     */
    private fun toggleRipple(rippleView: RippleView, showView: View) {
        // Collapsing has no animation: the ripple and title are hidden at once and the flag is
        // cleared so the next tap expands again.
        if (rippleExpanded) {
            rippleView.visibility = View.GONE
            mViewBind.lineTitle.visibility = View.GONE
            rippleExpanded = false
        } else {
            expandRipple(rippleView, showView)
        }
    }


    override fun providePageName(): String {
        return "ShakeActivity"
    }

    override fun initView(savedInstanceState: Bundle?) {
        CacheUtil.setPage(pageName, true)
        loadAds()        // 加载广告
        initAppBar()       // 初始化应用栏
        mViewBind.imageIcon.clickNoRepeat {
            toggleRipple(mViewBind.rippleView, mViewBind.imageIcon)
        }
        // The listener is attached before the saved state is applied, so restoring the switch can
        // set the colours and start or stop the service through the same handler.
        mViewBind.shakeSwitch.setOnCheckedChangeListener { buttonView, isChecked ->
            onShakeSwitchChanged(mViewBind, instance = this, buttonView, isChecked)
        }
        mViewBind.shakeSwitch.isChecked = CacheUtil.getShakeSwitch()
        mViewBind.tvSetting.clickNoRepeatWithTrack(pageName) {
            ActivityUtils.startActivity(
                SettingShakeActivity::class.java
            )
        }
    }

    /**
     * 初始化应用栏
     */
    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            pageName = pageName,
            title = getString(R.string.flash_by_shake),
            backIcon = R.drawable.arrow_left,
            onBackClickListener = { onBackPressed() } // 返回按钮点击监听器
        )
    }


    /**
     * 加载广告
     */
    private fun loadAds() {
        // 预加载插页式广告
        IaaAdSdk.preloadInterstitialAd(
            context = this,
            adConfig = RemoteConfigHelper.getInterstitialAdConfigValue().shake // 摇晃功能的插页式广告
        )
        // 初始化原生广告
        initNativeAd(
            nativeAdView = mViewBind.nativeAdView,
            adId = RemoteConfigHelper.getNativeAdConfigValue().shake // 获取摇晃页面的原生广告配置
        )
    }

    override fun onBackPressed() {
        // The interstitial is shown only if one is already loaded; with none ready the page closes
        // without an ad.
        IaaAdSdk.getReadyInterstitialAd(
            context = this,
            adConfig = RemoteConfigHelper.getInterstitialAdConfigValue().shake // 摇晃功能的插页式广告
        )?.showInterstitial(this)
        AdMobInterstitialUtils.setAdUnitId("")
        // Runs after the ad call, so the page closes whether or not an ad was shown.
        super.onBackPressed()
    }
}
