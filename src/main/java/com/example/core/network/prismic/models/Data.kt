/*
 * Value holder for four lists of nested models; the data class supplies equals, hashCode and copy.
 */
package com.example.core.network.prismic.models

data class Data(
    val body: List<Body>,
    val side_menu: List<SideMenu>,
    val side_menu_accordion_content: List<SideMenuAccordionContent>,
    val vendors: List<Vendor>
)
