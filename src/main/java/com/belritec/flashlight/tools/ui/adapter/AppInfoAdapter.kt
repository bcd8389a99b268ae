/*
 * Binds AppUtils.AppInfo rows showing name, icon and a check mark. Selection is kept in a map
 * keyed by package name rather than by position. updateSelection writes a true or false entry for
 * each given app, and selectedApps filters the current items against that map. updateSelection
 * does not notify the adapter, so the marks change only when rows are rebound.
 */
package com.belritec.flashlight.tools.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils.AppInfo
import com.chad.library.adapter4.BaseQuickAdapter
import com.belritec.flashlight.tools.R
import com.belritec.flashlight.tools.databinding.ItemLanguageBinding

class AppInfoAdapter : BaseQuickAdapter<AppInfo, AppInfoAdapter.VH>() {
    class VH(parent: ViewGroup, val binding: ItemLanguageBinding) :
        RecyclerView.ViewHolder(binding.root) {
        constructor(parent: ViewGroup) : this(
            parent,
            ItemLanguageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    // 使用包名作为 key 来维护选中状态
    private val selectedStates = mutableMapOf<String, Boolean>()

    /**
     * 获取当前选择状态
     */
    val selectionMap: MutableMap<String, Boolean> get() = selectedStates

    /**
     * 获取被选中的 AppInfo 项
     */
    val selectedApps: List<AppInfo> get() {
          // Returns only apps still present in items, in list order. A package marked true in the
          // map but no longer listed is left out, and an app with no map entry counts as
          // unselected.
          return items.filter {
                selectedStates[it.packageName] ?: false // 根据包名来获取选中状态
            }
    }

    /**
     * 更新选择状态
     */
    fun updateSelection(apps: List<AppInfo>, selectedApps: Set<String>) {
        apps.forEach {
            // Apps not passed in keep their old entries. For example, with apps [a, b] and
            // selectedApps {b}, a maps to false and b to true.
            selectedStates[it.packageName] = selectedApps.contains(it.packageName)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: AppInfo?) {
        item?.let { appInfo ->
            val binding = holder.binding
            binding.languageName.text = appInfo.name

            // 设置 App 图标，如果有的话
            binding.iconImage.setImageDrawable(appInfo.icon)

            // Comparing with true treats a missing key as unselected.
            val isSelected = selectedStates[appInfo.packageName] == true

            // 根据选中状态设置对勾显示
            binding.checkedImage.setImageResource(if (isSelected) R.drawable.ic_choose1 else R.drawable.choose)
        }
    }


    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }


}
