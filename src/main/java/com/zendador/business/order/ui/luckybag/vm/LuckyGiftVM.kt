package com.zendador.business.order.ui.luckybag.vm

import androidx.lifecycle.ViewModel

/**
 * The lucky-bag order page's view model slot. The page builds its lazy holder but never reads it;
 * the orders themselves come through each tab's OrderListFragment and OrderViewModel.
 */
class LuckyGiftVM : ViewModel()
