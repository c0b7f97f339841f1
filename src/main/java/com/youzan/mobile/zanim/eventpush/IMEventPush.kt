/*
 * Routes server event pushes to in-process subscribers keyed by business type and event type. Each
 * registration stores a subject in one of two maps, depending on whether subscribers want only the
 * content or the whole event. The first registration lazily subscribes once to the core client's
 * push stream, and the first registration of a business type in a map sends a bind request on the
 * push channel. Incoming pushes are dispatched on the Android main thread, and onImResume re-binds
 * every stored registration while keeping its subject.
 */
package com.youzan.mobile.zanim.eventpush

import android.annotation.SuppressLint
import com.google.gson.Gson
import com.youzan.mobile.zanim.IMFactory
import com.youzan.mobile.zanim.api.ApiFactory
import com.youzan.mobile.zanim.model.EventPush
import com.youzan.mobile.zanim.model.EventPushBindRequestBody
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("CheckResult")
object IMEventPush{

    /**
     * One registration: the business and event type it was made for, and the subject that receives
     * matching pushes.
     */
    data class PushRegitry(
            val bizType:String,
            val eventType:String,
            val observable: Subject<String>
    )

    /**
     * Registrations whose subscribers get only the push content string.
     */
    private val registerMap:ConcurrentHashMap<String,PushRegitry> = ConcurrentHashMap()

    /**
     * Registrations whose subscribers get the whole push serialized to JSON.
     */
    private val registerPushEventMap:ConcurrentHashMap<String, PushRegitry> = ConcurrentHashMap()

    /**
     * Created on the first bind request and reused for later ones.
     */
    private var bindApi:EventPushBindApi? = null

    /**
     * Subscription to the push stream; it is null before the first subscription and after the
     * stream fails, so the next new business type subscribes again.
     */
    private var dispose: Disposable? = null

    val gson:Gson by lazy {
        Gson()
    }

    private fun bindPush(bizType:String, eventType: String, isNeedReturnPushEvent:Boolean = false, observable: Subject<String>? =null):Subject<String>{
        // Keys are plain concatenations, so bizType "order" with eventType "paid" gives
        // "orderpaid".
        val eventCode = "$bizType$eventType"
        with(if(isNeedReturnPushEvent) registerPushEventMap else registerMap){
            // An existing key returns its stored subject, so repeated registrations share one
            // subject and a passed-in subject is ignored.
            if (containsKey(eventCode)){
                return get(eventCode)?.observable?: PublishSubject.create()
            }
            val pushRegitry = PushRegitry(bizType,eventType, observable ?: PublishSubject.create())
            // Only the first registration of a business type in this map does network work; later
            // event types of that business type reuse its binding.
            val registed = values.firstOrNull { it.bizType == bizType }
            if (registed == null){
                val api = IMFactory.get().api
                val gson = IMFactory.get().gson
                if (dispose == null){
                    dispose = (IMFactory.get().api.eventPushObservable().observeOn(AndroidSchedulers.mainThread()).subscribe(
                            {
                                dispatchEvent(it)
                            },{ dispose = null })
                            )
                }
                if (bindApi == null){
                    bindApi = ApiFactory(api.coreClient,gson).create(EventPushBindApi::class.java)
                }
                bindApi?.bindPush(EVENT_PUSH_CHANNEL,gson.toJson(EventPushBindRequestBody(bizType, null)))?.subscribe({

                },{})
            }
            put(eventCode, pushRegitry)
            return pushRegitry.observable
        }
    }

    private fun dispatchEvent(eventPush:EventPush){
        // Content-only subscribers receive nothing when the push has null content.
        registerMap[eventPush.bizType + eventPush.eventType]?.run {
            eventPush.content?.let { observable?.onNext(it) }
        }
        registerPushEventMap[eventPush.bizType + eventPush.eventType]?.run {
            observable?.onNext(gson.toJson(eventPush)?:return)
        }
    }

    fun onImResume(){
        try {
            // Snapshot and clear each map first so every registration is bound again.
            registerMap.toList().apply {
                registerMap.clear()
                forEach {
                    // Passing the stored subject keeps existing subscribers attached, and because
                    // the map was emptied, the first entry of each business type sends a fresh
                    // bind request.
                    bindPush(it.second.bizType,it.second.eventType,false,it.second.observable)
                }
            }
            registerPushEventMap.toList().apply {
                registerPushEventMap.clear()
                forEach {
                    bindPush(it.second.bizType,it.second.eventType,true,it.second.observable)
                }
            }
        }catch (e:Exception){ }

    }

    /**
     * Returns a subject that emits the content string of each matching push.
     */
    fun registerByType(bizType: String,eventType:String):Subject<String>{
        return bindPush(bizType,eventType)
    }

    fun registerPushEventByType(bizType: String,eventType:String):Observable<EventPush>{
        // Full pushes travel through the subject as JSON strings and are parsed back into
        // EventPush objects here.
        return bindPush(bizType,eventType,true).map {
            gson.fromJson(it,EventPush::class.java)
        }
    }
}
