/*
 * Lets the user pick a navigation endpoint, either by typing a place and choosing a suggestion or
 * by tapping "my location", and returns it to the caller as a BNRoutePlanNode in the "node" extra
 * with RESULT_OK. Each edit of the search box goes to requestSuggestion, which first gets a
 * location through getLocationInfo (cached after the first success) to limit the search to the
 * current city, then sends an asynchronous SuggestionSearch query. The result listener refills
 * suggestionAddressArray, the same list object the adapter reads, so every change to it must be
 * followed by notifyDataSetChanged. currentKeyword and requestKeyword let the listener drop
 * results while the box holds a keyword other than the last one sent.
 */
package com.dorlarex.serviceplatform.supplier.commonsdk.navigation

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener
import com.baidu.mapapi.search.sug.SuggestionResult
import com.baidu.mapapi.search.sug.SuggestionResult.SuggestionInfo
import com.baidu.mapapi.search.sug.SuggestionSearch
import com.baidu.mapapi.search.sug.SuggestionSearchOption
import com.baidu.navisdk.adapter.BNRoutePlanNode
import com.dorlarex.serviceplatform.supplier.commonsdk.databinding.CommonActivityAddressinputssBinding
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationInfo
import com.dorlarex.serviceplatform.supplier.commonsdk.location.LocationManager
import com.dorlarex.serviceplatform.supplier.commonsdk.location.OnLocationListener
import com.dorlarex.serviceplatform.supplier.commonsdk.navigation.ui.DividerItemDecoration
import com.dorlarex.serviceplatform.supplier.commonsdk.ui.base.BaseActivity
import com.dorlarex.serviceplatform.supplier.commonsdk.util.DisplayMetricsUtil
import com.dorlarex.serviceplatform.supplier.commonsdk.util.NetworkUtils
import com.sensorsdata.analytics.android.sdk.util.ToastUtil
import timber.log.Timber

class AddressInputSuggestionSearchActivity : BaseActivity() {
    private lateinit var binding: CommonActivityAddressinputssBinding
    /**
     * Location cache filled on the first successful fix; while set, getLocationInfo answers from
     * it without starting a new location request.
     */
    var currentLocationInfo: LocationInfo? = null
    var currentDbLocation: BDLocation? = null

    /**
     * One search instance for the activity's lifetime; its result listener is set in initListener
     * and it is released in onDestroy.
     */
    val suggestionSearch = SuggestionSearch.newInstance()
    // 用户当前的搜索关键字
    var currentKeyword:String = ""
    // 最近一次请求的关键字
    var requestKeyword:String = ""
    /**
     * Passed by reference to the adapter below, so clearing or adding here changes what the list
     * shows once notifyDataSetChanged runs.
     */
    private val suggestionAddressArray: ArrayList<SuggestionInfo> = ArrayList()

    private val adapter = AddressInputSuggestionSearchAdapter(suggestionAddressArray)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = CommonActivityAddressinputssBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initUI()
        // Listeners are registered before the box is prefilled below, so the prefilled text
        // already starts a suggestion search.
        initListener()

        // 给搜索框赋初值
        intent.getParcelableExtra<BNRoutePlanNode>("node")?.apply {
            Timber.tag("ygb").d("node.name:$name")
            // Prefers the node's description (detailed address) and falls back to its name when
            // the description is empty.
            var text = description
            if (text.isEmpty()) {
                text = name
            }
            binding.navSearchEdit.setText(text)
        }

        // Only warns; the activity stays open and searches are still attempted.
        if (NetworkUtils.isNetworkAvailable(this).not()) {
            ToastUtil.showShort(this, "网络异常，请检查网络连接")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        suggestionSearch.destroy()
    }

    private fun initUI() {
        val manager = LinearLayoutManager(this);
        manager.orientation = RecyclerView.VERTICAL
        binding.recycler.layoutManager = manager


        // A 1dp gray line between rows, converted to pixels for this screen.
        val divider = DividerItemDecoration(DisplayMetricsUtil.dip2px(this, 1F), Color.GRAY)
        binding.recycler.addItemDecoration(divider)


        binding.recycler.adapter = adapter

        // The index comes from the adapter's bound position and indexes the same list the adapter
        // shows.
        adapter.tapViewHolder = tap@{
            val suggestionInfo = suggestionAddressArray[it]
            // A suggestion without coordinates cannot be routed to, so the tap does nothing and
            // the screen stays open.
            val pt = suggestionInfo.pt ?: return@tap
            // Detail text uses the address, falling back to the key; the name below does the
            // reverse, so key "A" with an empty address gives "A" for both.
            val text = if (suggestionInfo.address.isEmpty()) {
                suggestionInfo.key
            } else {
                suggestionInfo.address
            }

            val key = if (suggestionInfo.key.isEmpty()) {
                suggestionInfo.address
            } else {
                suggestionInfo.key
            }
            val node = BNRoutePlanNode.Builder()
                    .id(suggestionInfo.uid)
                    .description(text) // 详细地址
                    .name(key) // 地点名称
                    .latitude(pt.latitude)
                    .longitude(pt.longitude)
                    .isMyLocation(false)
                    .build()
            // The caller reads the chosen node from the "node" extra of this result.
            val intent = Intent()
            intent.putExtra("node", node)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    private fun initListener() {
        binding.navBack.setOnClickListener {
            finish()
        }

        binding.navMyLocation.setOnClickListener {
            // With a cached location this runs at once; otherwise it waits for a single fix, and
            // on failure only a toast appears and no result is set.
            getLocationInfo { locationInfo, bdLocation ->
                val text = bdLocation.addrStr
                // An empty id and isMyLocation true mark the device's own position; the name is
                // fixed to "my location" and the description is the fix's address string.
                val node = BNRoutePlanNode.Builder()
                        .id("")
                        .description(text) // 详细地址
                        .name("我的位置") // 地点名称
                        .latitude(bdLocation.latitude)
                        .longitude(bdLocation.longitude)
                        .isMyLocation(true)
                        .build()
                val intent = Intent()
                intent.putExtra("node", node)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }

        binding.navSearchEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs on every edit, including clearing the box and the programmatic setText in
            // onCreate.
            override fun afterTextChanged(s: Editable) {
                val keyword = s.toString()
                requestSuggestion(keyword)
            }
        })


        suggestionSearch.setOnGetSuggestionResultListener(object :
            OnGetSuggestionResultListener {
            // 获取在线建议查询结果
            override fun onGetSuggestionResult(suggestionResult: SuggestionResult?) {
                Timber.tag("ygb").d("suggestionResult?.error:${suggestionResult?.error}")
                // A box cleared after a request was sent must stay empty, so late results are
                // ignored.
                if (currentKeyword.isEmpty()) {
                    return
                }
                // Results are ignored while the box holds a keyword other than the last one sent.
                if (currentKeyword != requestKeyword) {
                    return
                }
                if (suggestionResult == null) {
                    return
                }
                // RESULT_NOT_FOUND is handled like success, clearing the list to show no matches;
                // any other error keeps the old list and shows a toast.
                if (suggestionResult.error != SearchResult.ERRORNO.NO_ERROR && suggestionResult.error != SearchResult.ERRORNO.RESULT_NOT_FOUND) {
                    ToastUtil.showShort(this@AddressInputSuggestionSearchActivity, "获取位置失败")
                } else {
                    // 数据清空
                    suggestionAddressArray.clear()

                    // 只要service能拿到建议就添加到suggestionAddressArray
                    val array = suggestionResult.allSuggestions
                    // A null suggestion list leaves the cleared list empty.
                    if (array != null) {
                        for (suggestion in array) {
                            suggestionAddressArray.add(suggestion)
                            Timber.tag("ygb").d("suggestion:$suggestion")
                        }
                    }
                    adapter.notifyDataSetChanged()
                }
            }
        })
    }

    private fun requestSuggestion(keyword: String) {
        Timber.tag("ygb").d("keyword:$keyword")
        // Set before the location lookup so the listener's checks see the latest text even while a
        // lookup is still pending.
        currentKeyword = keyword
        if (keyword.isNotEmpty()) {
            getLocationInfo { locationInfo, _ ->
                val opt = SuggestionSearchOption()
                // The city from the current location limits the search to that city.
                opt.city(locationInfo.city)
                opt.keyword(keyword)
                // 获取检索
                suggestionSearch.requestSuggestion(opt)
                // Set only once a request is really sent; if the location lookup fails,
                // requestKeyword keeps its old value.
                requestKeyword = keyword
                Timber.tag("ygb").d("requestSuggestion")
            }
        } else {
            // An empty box clears the list at once, with no search.
            suggestionAddressArray.clear()
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 获取定位数据
     */
    private fun getLocationInfo(completion: (locationInfo: LocationInfo, bdLocation: BDLocation)-> Unit){
        // A cached location is passed to completion synchronously; otherwise completion runs later
        // from onSuccess.
        currentLocationInfo?.let {
            completion(it, currentDbLocation!!)
        } ?: run {
            val locationManager = LocationManager(this, object : OnLocationListener{
                override fun onSuccess(locationInfo: LocationInfo, bdLocation: BDLocation) {
                    // Both caches are set before completion so later calls skip the lookup.
                    currentLocationInfo = locationInfo
                    currentDbLocation = bdLocation
                    completion(locationInfo, bdLocation)
                }

                // completion is never called on failure, so the caller's action is dropped after
                // the toast.
                override fun onFailure() {
                    ToastUtil.showShort(this@AddressInputSuggestionSearchActivity, "获取位置失败")
                }
            })
            // Asks for a single fix rather than continuous updates.
            locationManager.setSingleLocation(true)
            locationManager.start()
        }
    }
}
