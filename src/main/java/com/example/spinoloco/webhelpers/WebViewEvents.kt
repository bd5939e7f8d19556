/*
 * Shared keys naming the kinds of web content: page, game and Login.
 */
package com.example.spinoloco.webhelpers

const val WEB_PAGE = "page"
const val WEB_GAME = "game"
const val WEB_LOGIN = "Login"
