/*
 * Suspending observer that takes a pair of side menu entries and item entries and passes it whole
 * to the fragment's side menu handler.
 */
package com.example.spinoloco.main.ui

import com.example.core.data.db.entites.ItemsData
import com.example.core.data.db.entites.SideMenuData

class SideMenuObserver(private val fragment: WebViewFragment):
    suspend (Pair<List<SideMenuData>, List<ItemsData>>) -> Unit {
    override suspend fun invoke(sideMenu: Pair<List<SideMenuData>, List<ItemsData>>) {
        with(fragment) {
            handleSideMenu(sideMenu)
        }    }

}
