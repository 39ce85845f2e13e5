package unnamed

/** SmartRefreshLayout's types under the names the code uses for them. */
typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
typealias OnRefreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshListener
typealias OnLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
typealias PN = RefreshLayout
typealias tJRTXYrCg9 = OnRefreshListener
typealias n6V = OnLoadMoreListener
typealias RefreshHandle = RefreshLayout
typealias RefreshListener = OnRefreshListener
typealias LoadMoreListener = OnLoadMoreListener
