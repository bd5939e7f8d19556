/*
 * Holds the web addresses the app opens: full URLs on one site built from a domain and a language
 * segment, path-only variants, and footer links. Every string is assembled once, in declaration
 * order, when a UrlProvider is constructed. Later changes to domain or language therefore do not
 * update the URLs already derived from them.
 */
package com.example.spinoloco.main.domain.helpers

import java.util.Locale

class UrlProvider {
    /**
     * Kept as a set of absolute URLs, and setOf keeps insertion order and drops duplicates.
     */
    val footerLinks = setOf(
        "https://casino-site.example/faq",
        "https://casino-site.example/terms-and-conditions",
        "https://casino-site.example/bonuses-gifts",
        "https://casino-site.example/privacy-policy",
        "https://casino-site.example/aml-kyc",
        "https://casino-site.example/about-us",
        "https://casino-site.example/contact-us",
        "https://casino-site.example/responsible-gambling",
        "https://www.partners.example"
    )
    /**
     * Any default locale language other than Arabic maps to "en": a French locale ("fr"), for
     * example, gives "en", so the URLs contain /en/.
     */
    var language = if(Locale.getDefault().language != "ar") "en" else "ar"
    var domain = "casino-site.example"
    var kyc = "https://"+ domain +"/"+ language +"/account/documents?mobile-app=1"
    var accountPromo = "https://" +domain + "/" + language + "/account/promotions?mobile-app=1"
    var gameHistory = "https://" +domain + "/" + language + "/account/financialTransactions?mobile-app=1"
    var transactionHistory = "https://" +domain + "/" + language + "/account/payments?mobile-app=1"
    var pendingWithdrawals = "https://" +domain + "/" + language + "/account/pending-payments?mobile-app=1"
    var startScreen = "https://" +domain + "/" + language + "?mobile-app=1"
    var toSlots = "https://" +domain + "/" + language + "/casino?mobile-app=1"
    var toPromotions = "https://" +domain + "/" + language + "/promotions?mobile-app=1"
    var toCasino = "https://" +domain + "/" + language + "/casino?mobile-app=1"
    var toTableGames = "https://" +domain + "/" + language + "/table_games?mobile-app=1"
    var toLiveCasino = "https://" +domain + "/" + language + "/live/casino?mobile-app=1"
    var toEvoCasino = "https://" +domain + "/" + language + "/live/lobby?mobile-app=1"
    var toNewGames = "https://" +domain + "/" + language + "/new_games?mobile-app=1"
    var toJackPots = "https://" +domain + "/" + language + "/jackpots?mobile-app=1"
    var toMegaWays = "https://" +domain + "/" + language + "/megaways?mobile-app=1"
    var toDeposit = "https://" +domain + "/" + language + "/casino?modal=Finances&mobile-app=1"
    /**
     * Copied from domain at construction, and the URLs below use this copy, so they reflect domain
     * only as it was at that moment.
     */
    var domainName = domain

    /**
     * Both fields name the same host: APIUrl includes the scheme and a trailing slash, while
     * baseUrl is the bare host name.
     */
    var APIUrl : String = "https://site-service-stage.backend.example/"
    var baseUrl : String = "site-service-stage.backend.example"
    /**
     * Unlike profile and cartera, sport, promo and bono have no language segment.
     */
    var sport: String =  "https://"+domainName + "/sport?mobile-app=1&skip-live-chat=0"
    var profile: String = "https://"+ domainName + "/" + language + "/account?mobile-app=1"
    var promo: String = "https://"+ domainName +"/promotions?tab=Sport&mobileTab=Sport&mobile-app=1&skip-live-chat=0"
    var bono: String = "https://"+ domainName + "/account/promotions?tab=All&mobile-app=1&skip-live-chat=0"
    var cartera: String = "https://"+domainName + "/" + language + "/account/balance?mobile-app=1"

    /**
     * These path-only forms have no host or language segment, and the MenuOptions entries take
     * their links from them.
     */
    var transactionHistoryShort: String =  "/account/payments"
    var pendingWithdrawalsShort: String = "/account/pending-payments"
    var kycShort: String = "/account/documents"
    var gameHistoryShort: String =  "/account/financialTransactions"
    var promoShort: String = "account/promotions"
    var bonoShort: String = "/account/promotions?tab=All"
    var carteraShort: String = "/account/balance"
    var inbox: String = "inbox"
    var gamification: String = "gamification"
}
