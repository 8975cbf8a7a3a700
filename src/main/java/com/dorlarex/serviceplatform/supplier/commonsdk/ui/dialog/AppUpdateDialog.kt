/*
 * Shows a version-upgrade prompt built from a type and model stored in the fragment arguments, and
 * lets the user either open the package link in another app or download it inside the app with a
 * progress view. onViewCreated fills both the update panel and the download panel from the model.
 * The update button opens a chooser, and the in-app path asks for storage write permission before
 * it swaps panels and starts DownloadFileClient. Download callbacks drive setProgress and store
 * the file Uri for the install button, and they install at once only while the dialog is resumed.
 * Lifecycle overrides also forward events to the analytics tracking helper.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.ui.dialog

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.dorlarex.serviceplatform.supplier.commonsdk.R
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonDialogAppUpdateBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.download.DownloadFileClient
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppUtils
import com.dorlarex.serviceplatform.supplier.commonsdk.util.AppVersionManager
import com.dorlarex.serviceplatform.supplier.commonsdk.util.showShortToast
import com.dorlarex.serviceplatform.supplier.permission.Permission
import com.dorlarex.serviceplatform.supplier.permission.facade.OnRequestPermissionListener
import com.dorlarex.serviceplatform.supplier.xxpermission.XXPermissionServiceImpl
import com.sensorsdata.analytics.android.autotrack.aop.FragmentTrackHelper
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import timber.log.Timber

class AppUpdateDialog() : DialogFragment() {
    // Kept in the arguments, so that the fragment manager can rebuild the dialog after rotation or
    // process restore.
    constructor(
        type: AppVersionManager.VersionUpgradeType,
        model: AppVersionManager.VersionUpgradeModel
    ) : this() {
        arguments = bundleOf("type" to type, "model" to model)
    }
    /**
     * These are read from the arguments on every access rather than cached, so they work only
     * after the arguments bundle has been set; requireArguments throws otherwise.
     */
    private val type get() = requireArguments().getSerializable("type") as AppVersionManager.VersionUpgradeType
    private val model get() = requireArguments().getSerializable("model") as AppVersionManager.VersionUpgradeModel
    private var _binding: CommonDialogAppUpdateBinding? = null
    /**
     * Non-null accessor for the view binding, valid once onCreateView has run; it throws a
     * NullPointerException whenever _binding is still null.
     */
    private val binding get() = _binding!!
    /**
     * Created on the first in-app download and reused for later attempts from the same dialog
     * instance.
     */
    private var downloadFileClient: DownloadFileClient? = null
    /**
     * Receives false when the user closes an optional upgrade, and true as soon as the update
     * button is tapped, before any download method is chosen.
     */
    var onUpdateListener: ((Boolean) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CommonDialogAppUpdateBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpdateInfo()
        setDownloadInfo()
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState)
    }

    /**
     * Window and cancel settings are applied here because the Dialog object exists only after the
     * fragment creates it. Being non-cancelable means back presses and outside taps never close
     * it, so only the cancel button or code can dismiss it.
     */
    override fun onStart() {
        super.onStart()
        dialog?.run {
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    /**
     * True only between onResume and onPause; a finished download checks it to decide whether to
     * open the installer at once or leave that to the install button.
     */
    private var isForegound = false

    override fun onResume() {
        super.onResume()
        isForegound = true
        FragmentTrackHelper.trackFragmentResume(this)
    }

    override fun onPause() {
        super.onPause()
        isForegound = false
        FragmentTrackHelper.trackFragmentPause(this)
    }

    private fun setUpdateInfo() {
        binding.apply {
            tvUpdateTitle.text = getString(R.string.common_app_update_version, model.versionNo)
            // The remark may hold a literal backslash followed by n, which is turned into a real
            // line break, e.g. stored text "fix A\nfix B" shows as two lines.
            tvUpdateInfo.text = model.remark.replace("\\n","\n")
            // A forced upgrade hides the cancel button, and because the dialog is non-cancelable
            // the user then has no way to close it.
            if (type == AppVersionManager.VersionUpgradeType.forcedUpgrade) {
                btnCancelUpdate.visibility = View.GONE
            } else {
                btnCancelUpdate.visibility = View.VISIBLE
                btnCancelUpdate.setOnClickListener {
                    onUpdateListener?.invoke(false)
                    dismiss()
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                }
            }
            btnUpdate.setOnClickListener {
                onUpdateListener?.invoke(true)
               // Nothing is pre-selected (index -1). Tapping item 0 opens the link externally,
               // item 1 downloads inside the app, and either choice closes the chooser.
               AlertDialog.Builder(requireContext()).setTitle("请选择下载方式")
                   .setSingleChoiceItems(arrayOf("使用浏览器下载","App内下载"),-1){ dialog,which->
                       when(which){
                           0->{
                               downloadApkInBrowser()
                           }
                           1->{
                               downloadApkInApp()
                           }
                       }
                       dialog?.dismiss()
                   }
                   .show()
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    /**
     * Hands the enclosure URL to whatever activity handles ACTION_VIEW, usually a browser;
     * FLAG_ACTIVITY_NEW_TASK starts it in its own task.
     */
    private fun downloadApkInBrowser() {
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val uri = Uri.parse(model.enclosureUrl)
        intent.data = uri
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK;
        startActivity(intent)
    }

    /**
     * The panels switch to download mode only after permission is granted; on denial a toast is
     * shown and the update panel stays in place.
     */
    private fun downloadApkInApp() {
        XXPermissionServiceImpl.INSTANCE.grantWriteExternalStoragePermission(requireContext(),object : OnRequestPermissionListener {

            override fun onGranted() {

              binding.clUpdateInfo.visibility=View.GONE
                binding.clDownloadInfo.visibility=View.VISIBLE
                binding.tvDownloadProgress.visibility=View.VISIBLE
                startDownload()

            }

            override fun onDenied(permissions: MutableList<Permission>) {
                showShortToast("请开启文件写入权限！")
            }
        })
    }

    /**
     * Holds the last progress value drawn, starting at 0, so that setProgress can skip repeats.
     */
    private var lastProgress=0
    private fun setDownloadInfo() {
        binding.apply {
            tvDownloadVersion.text = getString(R.string.common_app_update_download_version, model.versionNo)
            // Passes whatever Uri the most recent successful download stored in apkFileUri.
            btnInstall.setOnClickListener {
                AppUtils.installApk(requireContext(), apkFileUri)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }
        }
    }

    private var apkFileUri: Uri? = null
    /**
     * Each start first asks the client to remove its last download, then downloads enclosureUrl,
     * passing null as the second argument.
     */
    private fun startDownload() {

        if (downloadFileClient == null) {
            downloadFileClient = DownloadFileClient()
        }
        downloadFileClient?.removeLastDownload(requireContext())
        downloadFileClient?.startDownload(
            requireContext(),
            null,
            model.enclosureUrl,
            object : DownloadFileClient.OnDownloadListener {
                override fun onSuccessful(fileUri: Uri?, filePath: String?) {
                    apkFileUri = fileUri
                    // Forces the bar to 100 even if progress callbacks stopped short, then
                    // replaces the notice text with the install button.
                    setProgress(100)
                    binding.apply {
                        tvDownloadProgress.text = "下载完成"
                        btnInstall.visibility = View.VISIBLE
                        tvDownloadNotice.visibility = View.INVISIBLE
                        if (isForegound) {
                            AppUtils.installApk(requireContext(), fileUri)
                        }
                    }
                }

                override fun onProgress(progress: Int) {
                    Timber.tag("download").d("progress:${progress}")
                    setProgress(progress)
                }

                // A failure only shows the message; the download panel stays as it was and no
                // retry is started.
                override fun onFailed(errorMessage: String) {
                   showShortToast(errorMessage)
                }

                override fun onPaused() {
                    super.onPaused()
                    Timber.tag("download").d("OnDownloadListener Paused")
                }
            }
        )

    }

    /**
     * Repeated values are ignored, e.g. callbacks 5, 5, 12 redraw only for 5 and 12; a first
     * report of 0 is never drawn because lastProgress starts at 0.
     */
    private fun setProgress(progress:Int){
        if(progress==lastProgress){
            return
        }
        Timber.tag("AppUpdateDialog").d("下载进度=%s", progress)
        lastProgress=progress
        binding.apply {
            progressBarDownload.progress=progress
            tvDownloadProgress.text = context?.getString(R.string.common_app_update_download_progress,progress)
        }
    }

    /**
     * Visibility changes are forwarded to the tracking helper alongside the default handling.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden)
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser)
    }
}
