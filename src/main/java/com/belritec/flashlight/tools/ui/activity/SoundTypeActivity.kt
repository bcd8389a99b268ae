/*
 * Lets the user choose a sound from a three-column grid, preview it, set the volume or supply
 * their own audio file. selectedType starts from the cached type and follows the adapter's
 * selection on each tap. It drives the header icon, the toolbar title and which audio the play
 * button uses. The sound type is saved only from the toolbar's save item. The player is stopped
 * when the screen finishes.
 */
package com.belritec.flashlight.tools.ui.activity

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.SeekBar
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.GridLayoutManager
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.base.BaseActivity
import com.belritec.flashlight.tools.databinding.ActivitySoundBinding
import com.belritec.flashlight.tools.ext.setupRecyclerView
import com.belritec.flashlight.tools.ext.setupToolbar
import com.belritec.flashlight.tools.ui.adapter.SoundTypeItemAdapter
import com.belritec.flashlight.tools.ui.enums.SoundTypeEnum
import com.belritec.flashlight.tools.ui.helper.MediaHelper
import com.belritec.flashlight.tools.ui.helper.PermissionHelper
import com.belritec.flashlight.tools.ui.helper.RemoteConfigHelper
import com.belritec.flashlight.tools.utils.CacheUtil
import com.belritec.flashlight.tools.utils.FileUtil
import com.hjq.shape.view.ShapeTextView
import com.solralin.ad.core.IaaAdSdk
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel

class SoundTypeActivity : BaseActivity<BaseViewModel, ActivitySoundBinding>() {
    private lateinit var selectedType: SoundTypeEnum
    private val adapter: SoundTypeItemAdapter by lazy { SoundTypeItemAdapter(pageName) }
    /**
     * Lets one button switch between play and stop; it is not read back from MediaHelper, so it is
     * reset by hand wherever playback ends or the selection changes.
     */
    private var playing = false
    /**
     * Registered as a field because result launchers must be registered before the activity
     * starts; a cancelled pick passes a null uri to onAudioPicked.
     */
    private val pickAudioLauncher =
        registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            onAudioPicked(uri)
        }

    override fun providePageName() = "SoundTypeActivity"

    override fun initView(savedInstanceState: Bundle?) {
        // Must run before initAppBar, which reads selectedType for the title; reading the lateinit
        // field before this assignment would throw.
        selectedType = CacheUtil.getSoundType()
        mViewBind.imageSound.setImageResource(selectedType.iconRes)
        initAd()
        initAppBar()
        initRecyclerView()
        initClick()
    }

    /**
     * Stops playback, then shows the interstitial only if one is already loaded; if none is ready,
     * the ?. call shows nothing.
     */
    override fun finish() {
        super.finish()
        MediaHelper.stopPlayer()
        //播放插屏广告
        IaaAdSdk.getReadyInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().soundType
        )
            ?.showInterstitial(this)
    }

    private fun initRecyclerView() {
        val items = SoundTypeEnum.getSoundTypes()
        val position = items.indexOf(selectedType)
        mViewBind.rvSound.setupRecyclerView(
            layoutManger = GridLayoutManager(this, 3),
            bindAdapter = adapter,
            nestedScrollingEnabled = false,
        )
        adapter.submitList(items)
        adapter.setSelectedPosition(position)
        adapter.setPickAction { requestPickAudio() }
        // A tap stops any preview and resets the button to play, so the old sound does not keep
        // playing under the new selection.
        adapter.setClickListener { position, _ ->
            adapter.setSelectedPosition(position)
            mViewBind.imageSound.setImageResource(adapter.selectedSound.iconRes)
            mViewBind.toolbar.toolbar.findViewById<ShapeTextView>(R.id.toolbar_textView)!!.text =
                getString(adapter.selectedSound.nameRes)
            selectedType = adapter.selectedSound
            playing = false
            mViewBind.icStart.setImageResource(R.drawable.ic_play)
            MediaHelper.stopPlayer()
        }
    }

    private fun requestPickAudio() {
        PermissionHelper.requestOrRun(this, Manifest.permission.READ_MEDIA_AUDIO) {
            pickAudioLauncher.launch("audio/*")
        }
    }

    /**
     * This is the only place the sound type is written to the cache; leaving with the back arrow
     * keeps the type that was saved before.
     */
    private fun saveSelection() {
        val selected = adapter.selectedSound
        CacheUtil.setSoundType(selected)
        finish()
    }

    /**
     * Copies to the same custom/sound.mp3 name that onPlayClick passes for the Customize type, so
     * the preview plays the file written here.
     */
    private fun onAudioPicked(uri: Uri?) {
        adapter.selectCustomize(
            FileUtil.copyUriToFile(
                this, uri,
                FileUtil.getFilePath(this, "custom/sound.mp3")
            )
        )
    }

    private fun initClick() {
        mViewBind.apply {
            seekbar.progress = CacheUtil.getSoundVolume()
            seekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                    // Saves the volume on every progress change, not only when the drag ends.
                    CacheUtil.setSoundVolume(progress)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                }

                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                }

            })
            icStart.setOnClickListener {
                onPlayClick(this, it)
            }
        }
    }

    private fun onPlayClick(viewBind: ActivitySoundBinding, view: View) {
        if (playing) {
            playing = false
            viewBind.icStart.setImageResource(R.drawable.ic_play)
            MediaHelper.stopPlayer()
        } else {
            playing = true
            viewBind.icStart.setImageResource(R.drawable.ic_stop)
            // Customize also passes the copied file's path; other types pass only their raw
            // resource.
            if (selectedType == SoundTypeEnum.Customize) {
                MediaHelper.play(
                    context = this,
                    rawId = selectedType.audioRes,
                    filePath = "custom/sound.mp3",
                    bluetoothChannel = true,
                    onCompletion = {
                        playing = false
                        viewBind.icStart.setImageResource(R.drawable.ic_play)
                    },
                )
            } else {
                MediaHelper.play(
                    context = this,
                    rawId = selectedType.audioRes,
                    bluetoothChannel = true,
                    onCompletion = {
                        playing = false
                        viewBind.icStart.setImageResource(R.drawable.ic_play)
                    },
                )
            }
        }


    }

    /**
     * Preloads the same interstitial config that finish later shows, so an ad may be ready by the
     * time the screen closes.
     */
    private fun initAd() {
        //准备好前插屏广告
        IaaAdSdk.preloadInterstitialAd(
            this,
            RemoteConfigHelper.getInterstitialAdConfigValue().soundType
        )
        initNativeAd(mViewBind.nativeAdView, RemoteConfigHelper.getNativeAdConfigValue().findPhone)
    }

    private fun initAppBar() {
        mViewBind.toolbar.toolbar.setupToolbar(
            tag = pageName,
            titleStr = getString(selectedType.nameRes),
            imageRes = R.drawable.arrow_left,
            menuRes = R.menu.menu_save,
            onImageClick = {
                onBackPressed()
            },
            onMenuItemClick = {
                if (it.itemId == R.id.save) {
                    saveSelection()
                    true
                } else {
                    false
                }
            },
        )
    }
}
