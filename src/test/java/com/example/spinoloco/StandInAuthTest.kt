package com.example.spinoloco

import com.example.core.network.LoginRequest
import com.example.core.repositories.AuthenticationRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StandInAuthTest {

    @Test
    fun loginReachesTheStandInThroughTheHostSetting() = runBlocking {
        StubServer.start()
        StubServer.register("ana@mail.example", "Secret123")
        val repo = AuthenticationRepository()

        val ok = repo.login(LoginRequest(email = "ana@mail.example", password = "Secret123"))
        assertTrue(ok.isSuccessful)
        assertTrue(ok.body()!!.accessToken.isNotEmpty())
        assertTrue(ok.body()!!.refreshToken.isNotEmpty())

        val refused = repo.login(LoginRequest(email = "ana@mail.example", password = "wrong"))
        assertFalse(refused.isSuccessful)
        assertEquals(400, refused.code())
    }
}
