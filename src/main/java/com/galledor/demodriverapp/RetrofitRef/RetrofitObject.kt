package com.galledor.demodriverapp.RetrofitRef

import retrofit2.Retrofit

object RetrofitObject {

    /**
     * The backend's address comes from the "backend.url" setting (a system property) and points
     * at this machine unless it is set. It is read on every call, so a changed setting applies to
     * the next request.
     */
    fun getInstance(): Retrofit {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("backend.url", "http://localhost:8080/"))
            .build()
    }
}
