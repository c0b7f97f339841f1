/*
 * Mutable shared holder for consultation settings; null until something assigns it.
 */
@file:JvmName("ConsultationResponseKt")

package com.youzan.mobile.zanim.frontend.conversation.remote.response

var globalConsultation: ConsultationResponse? = null
