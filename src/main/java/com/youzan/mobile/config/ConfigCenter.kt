/*
 * Holds per-module remote configuration as JSON and serves typed lookups from it. Modules are
 * registered with setConfigKey, which also pushes any bundled asset defaults into BackupSolution.
 * Remote fetches save newer versions into two in-memory JSON objects (data and version) that are
 * mirrored in DataManager's database. Reads go through ensureLocalConfigData, which falls back
 * from memory to the database and then to the backup configuration. init must run before
 * getInstance, and each foreground event starts a token-then-fetch chain for every registered
 * module, while network errors toggle between two service factories at most once per 10 seconds.
 */
package com.youzan.mobile.config

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.youzan.mobile.DataManager
import com.youzan.mobile.app.lifecycle.AppLifecycleCallbacks
import com.youzan.mobile.app.lifecycle.AppLifecycleManager
import com.youzan.mobile.config.backup.BackupSolution
import com.youzan.mobile.config.config.IConfigProvider
import com.youzan.mobile.config.constant.ConfigConstants
import com.youzan.mobile.config.constant.ConfigConstants.Companion.DB_KEY_CONFIG_DATA
import com.youzan.mobile.config.constant.ConfigConstants.Companion.DB_KEY_CONFIG_VERSION
import com.youzan.mobile.config.constant.ConfigConstants.Companion.OS
import com.youzan.mobile.config.constant.ConfigConstants.Companion.SDK_VERSION
import com.youzan.mobile.config.constant.ConfigConstants.Track.ID_CONFIG_CENTER_SAVE
import com.youzan.mobile.config.constant.ConfigConstants.Track.ID_CONFIG_CENTER_SAVE_FAILURE
import com.youzan.mobile.config.model.ModuleConfigCenter
import com.youzan.mobile.config.remote.BackUpCarmenServiceFactory
import com.youzan.mobile.config.remote.ConfigCenterService
import com.youzan.mobile.config.remote.ConfigResponse
import com.youzan.mobile.config.utils.NetworkUtil
import com.youzan.mobile.config.utils.TrackUtils
import com.youzan.mobile.remote.CarmenServiceFactory
import com.youzan.mobile.remote.rx.transformer.RemoteTransformer
import com.youzan.mobile.remote.toRx1
import com.youzan.mobile.token.TokenManager
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.BufferedReader
import java.io.EOFException
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStreamReader
import java.lang.ref.WeakReference
import java.net.ConnectException
import java.net.SocketException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import javax.net.ssl.SSLException

class ConfigCenter(context: Context) : AppLifecycleCallbacks {

	companion object {

		/**
		 * Volatile so that the instance written inside the synchronized block in init is visible
		 * to threads that read it without the lock.
		 */
		@Volatile
		private var configCenterInstance: ConfigCenter? = null

		/**
		 * Throws NullPointerException when init has not run yet.
		 */
		fun getInstance(): ConfigCenter {
			return configCenterInstance!!
		}

		/**
		 * Double-checked locking means only the first call creates the instance and registers it
		 * for lifecycle callbacks. Later calls return that same instance, even when they pass a
		 * different Application.
		 */
		fun init(app: Application): ConfigCenter {
			if (configCenterInstance == null) {
				synchronized(ConfigCenter::class.java) {
					if (configCenterInstance == null) {
						configCenterInstance = ConfigCenter(app)
						AppLifecycleManager.bind(app).register(configCenterInstance!!)
					}
				}
			}
			return configCenterInstance!!
		}
	}


	/**
	 * Overwritten on every getRemoteService call, so it only ever holds the most recently built
	 * service.
	 */
	private var mOauthEntryService: ConfigCenterService? = null
	/**
	 * Used by setConfigKey and removeCacheForConfig, so asset loading and cache removal run off
	 * the caller's thread.
	 */
	private val executor: ExecutorService = Executors.newCachedThreadPool()

	/**
	 * 用于存储备用配置信息
	 */
	private var mRevealConfigs: JsonObject? = JsonObject()
	/**
	 * Held weakly. Every use copes with a cleared reference: a null context is passed on to
	 * RemoteTransformer and TrackUtils, or the work is skipped.
	 */
	private var mContextRef: WeakReference<Context> = WeakReference(context)
	/**
	 * Maps each configKey to that module's config object, and is persisted whole under
	 * DB_KEY_CONFIG_DATA.
	 */
	private var mConfigDataJsonObject: JsonObject? = JsonObject()
	/**
	 * Maps each configKey to its saved version number, and is persisted under
	 * DB_KEY_CONFIG_VERSION. The value is sent with each request as the local version.
	 */
	private var mConfigVersionJsonObject: JsonObject? = JsonObject()
	/**
	 * A ConcurrentHashMap allows forEach in onEnterForeground and getAllDatas while setConfigKey
	 * inserts, without ConcurrentModificationException.
	 */
	private var mModuleInfos: ConcurrentHashMap<String, ModuleConfigCenter>

	private var configProvider: IConfigProvider? = null

	/**
	 * Set only by getToken, and null until the first non-empty token arrives.
	 */
	private var mAccessToken: String? = null
	/**
	 * Compared with the current time by switchCarmenDomain to limit how often the flag below can
	 * flip.
	 */
	private var lastCarmenDomainSwitchTime = 0L
	private var useBackUpCarmenServiceFactory = false
	var mGetUUID: GetUUID? = null

	/**
	 * DataManager is initialized here because every persistence path calls DataManager.database().
	 */
	init {
		DataManager.init(context)
		mModuleInfos = ConcurrentHashMap()
	}


	/**
	 * Looks up a module's config in three tiers. If memory lacks the key, the whole in-memory
	 * object is replaced by the database copy. Example on a first start: the stored string is
	 * null, so Gson returns null. The backup configuration is then consulted, and the map becomes
	 * a new object holding only that key.
	 */
	private fun ensureLocalConfigData(configKey: String): JsonElement? {
		if (mConfigDataJsonObject == null || mConfigDataJsonObject?.get(configKey) == null) {
			mConfigDataJsonObject = Gson().fromJson(
					DataManager.database().getString(DB_KEY_CONFIG_DATA, null),
					JsonObject::class.java
			)
		}

		// Only the requested key is copied out of the backup, not the entire backup object.
		if (mConfigDataJsonObject == null || mConfigDataJsonObject?.get(configKey) == null) {
			val configJsonObj = Gson().fromJson(
					BackupSolution.configuration(),
					JsonObject::class.java
			)
			val configJsonElement = configJsonObj?.get(configKey)
			if (mConfigDataJsonObject == null) {
				mConfigDataJsonObject = JsonObject()
			}
			if (configJsonElement != null) {
				mConfigDataJsonObject?.add(configKey, configJsonElement)
			}
		}
		return mConfigDataJsonObject?.get(configKey)
	}

	/**
	 * Silently does nothing for unregistered keys. The request runs on the IO scheduler and
	 * carries the stored local version and the token from getToken. Storage happens only when the
	 * response reports hasNewVersion, and a missing versionId is stored as 0.
	 */
	private fun fetchRemoteConfigData(configKey: String) {
		var moduleInfo = mModuleInfos[configKey]
		if (moduleInfo != null) {
			val context = mContextRef.get()
			Observable.just(true)
					.observeOn(Schedulers.io())
					.flatMap { o ->
						getRemoteService().configs(
								SDK_VERSION, OS,
								moduleInfo?.extras, moduleInfo?.moduleVersion,
								moduleInfo?.configKey, getLocalConfigVersion(configKey),
								mAccessToken, configProvider?.DFP
						).compose(RemoteTransformer<ConfigResponse>(context))
					}
					.map { o -> (o as ConfigResponse).data }
					.observeOn(Schedulers.io())
					.subscribe({ configs ->
						if (configs != null) {
							if (configs.hasNewVersion == true) {
								saveConfig(configKey, configs.versionId ?: 0, configs.configs)
							}
						}
					}) { throwable ->
						if (throwable != null) {
							// The domain is flipped only for network-type failures while a network
							// is considered available.
							if (isConnectException(context, throwable)) {
								switchCarmenDomain()
							}
						}
					}
		}
	}

	/**
	 * The starting point of the token-then-fetch chain; unregistered keys are ignored.
	 */
	private fun getDatas(configKey: String) {
		mModuleInfos[configKey]?.run {
			getToken(this.configKey, this.clientId, this.clientSecret)
		}
	}

	/**
	 * Reloads the version map from the database with the same pattern as ensureLocalConfigData,
	 * and returns 0 when no version is stored. A JSON number such as 3 prints as "3", which
	 * Integer.parseInt accepts.
	 */
	private fun getLocalConfigVersion(configKey: String): Int {
		if (mConfigVersionJsonObject == null || mConfigVersionJsonObject?.get(configKey) == null) {
			mConfigVersionJsonObject = Gson().fromJson(
					DataManager.database().getString(DB_KEY_CONFIG_VERSION, null),
					JsonObject::class.java
			)
		}
		if (mConfigVersionJsonObject == null) {
			mConfigVersionJsonObject = JsonObject()
		}
		mConfigVersionJsonObject?.apply {
			val versionEle = this.get(configKey)
			if (versionEle != null) {
				return Integer.parseInt(versionEle.toString())
			}
		}
		return 0
	}

	/**
	 * A new service is built on every call from whichever factory the flag selects, so a domain
	 * switch affects the very next request.
	 */
	private fun getRemoteService(): ConfigCenterService {
		if (useBackUpCarmenServiceFactory) {
			mOauthEntryService = BackUpCarmenServiceFactory.createOauthEntry(ConfigCenterService::class.java)
		} else {
			mOauthEntryService = CarmenServiceFactory.createOauthEntry(ConfigCenterService::class.java)
		}
		return mOauthEntryService!!
	}

	/**
	 * Empty tokens are filtered out, so no fetch starts for them. The token is stored in
	 * mAccessToken before fetchRemoteConfigData reads it.
	 */
	@SuppressLint("CheckResult")
	private fun getToken(configKey: String, clientId: String?, clientSecret: String?) {
		val context = mContextRef.get()
		TokenManager.getToken()
				.map { it -> it.accessToken }
				.filter { s -> !TextUtils.isEmpty(s) }
				.subscribe({ it ->
					mAccessToken = it
					fetchRemoteConfigData(configKey)
				}
				) { throwable ->
					if (throwable != null) {
						if (isConnectException(context, throwable)) {
							switchCarmenDomain()
						}
					}
				}
	}

	/**
	 * Runs block only when the object is null or lacks child. It returns the original argument,
	 * not anything that block created.
	 */
	private inline fun <T : JsonObject> ifNull(
			thisNull: T?,
			child: String,
			block: (T?) -> Unit
	): T? {
		if (thisNull == null || thisNull.get(child) == null) {
			block(thisNull)
		}
		return thisNull
	}

	/**
	 * Six socket, DNS and TLS exception types count as connection failures. With a context
	 * present, they count only if NetworkUtil reports a network, so errors while offline do not
	 * flip the domain.
	 */
	private fun isConnectException(context: Context?, throwable: Throwable): Boolean {
		if (throwable is ConnectException
				|| throwable is SocketTimeoutException
				|| throwable is EOFException
				|| throwable is SocketException
				|| throwable is SSLException
				|| throwable is UnknownHostException) {
			return if (context == null) true else NetworkUtil.isNetWorkAvailable(context)
		}
		return false
	}

	/**
	 * Returns null on any failure. Each line gets a trailing "\n", including the last one.
	 */
	private fun readAssetFile(context: Context, assetFileName: String): String? {
		var assetFileContent: String? = null
		try {
			val reader = BufferedReader(InputStreamReader(context.assets.open(assetFileName)))
			val builder = StringBuilder()
			var tmpStr: String? = null
			// The lambda assigns tmpStr and yields it, because a Kotlin assignment is not an
			// expression.
			while ({ tmpStr = reader.readLine();tmpStr }() != null) {
				builder.append(tmpStr).append("\n")
			}
			reader.close()
			assetFileContent = builder.toString()
		} catch (e: FileNotFoundException) {
			e.printStackTrace()
		} catch (e: IOException) {
			e.printStackTrace()
		} catch (e: Exception) {
			e.printStackTrace()
		}

		return assetFileContent
	}

	/**
	 * Serializes the incoming object and parses it back, so a null or unparsable config stores
	 * nothing. Both map updates and both database writes happen inside one runInTx. If that
	 * throws, the code falls back to two separate writes and records a failure track event.
	 */
	private fun saveConfig(configKey: String, version: Int?, jsonObject: JsonObject?) {
		val data = mapOf("configKey" to configKey)
		TrackUtils.track(mContextRef.get(), ID_CONFIG_CENTER_SAVE, "", data)
		val configData = jsonObject?.toString()
		val jsonObjectEntity = Gson().fromJson(
				configData,
				JsonObject::class.java
		)
		jsonObjectEntity?.also { value ->
			try {
				DataManager.database().runInTx {
					if (mConfigDataJsonObject == null) {
						mConfigDataJsonObject = JsonObject()
					}
					if (mConfigVersionJsonObject == null) {
						mConfigVersionJsonObject = JsonObject()
					}

					val configJson = mConfigDataJsonObject?.run {
						// Locks on the map instance itself, so its mutation and serialization
						// happen while this thread holds that object's monitor.
						synchronized(this) {
							mConfigDataJsonObject?.add(configKey, value)
							mConfigDataJsonObject?.toString()
						}
					}
					val configVersion = mConfigVersionJsonObject?.run {
						synchronized(this) {
							mConfigVersionJsonObject?.addProperty(configKey, version)
							mConfigVersionJsonObject?.toString()
						}
					}

					DataManager.database().putString(
							DB_KEY_CONFIG_DATA,
							configJson
					)

					DataManager.database().putString(
							DB_KEY_CONFIG_VERSION,
							configVersion
					)
				}
			} catch (e: Exception) {
				// configData cannot be null at this point, because jsonObjectEntity was parsed
				// from it.
				saveConfigData(configKey, configData.toString())
				saveConfigVersion(configKey, version?.toInt() ?: 0)
				TrackUtils.track(mContextRef.get(), ID_CONFIG_CENTER_SAVE_FAILURE, "", data)
				e.printStackTrace()
			}
		}
	}

	/**
	 * Adds the parsed config to the in-memory map and persists the whole map. If the map is null
	 * the add is skipped. Database errors are only printed.
	 */
	private fun saveConfigData(configKey: String, configData: String) {
		Gson().fromJson<JsonObject>(configData, JsonObject::class.java)?.also {
			mConfigDataJsonObject?.add(configKey, it)
			try {
				DataManager.database().putString(
						DB_KEY_CONFIG_DATA,
						mConfigDataJsonObject?.toString()
				)
			} catch (e: Exception) {
				e.printStackTrace()
			}

		}

	}

	/**
	 * Creates the version map if needed, so this version is always recorded in memory before it is
	 * persisted.
	 */
	private fun saveConfigVersion(configKey: String, version: Int) {
		if (mConfigVersionJsonObject == null) {
			mConfigVersionJsonObject = JsonObject()
		}
		mConfigVersionJsonObject?.addProperty(configKey, version)
		try {
			DataManager.database().putString(
					DB_KEY_CONFIG_VERSION,
					mConfigVersionJsonObject?.toString()
			)
		} catch (e: Exception) {
			e.printStackTrace()
		}

	}

	/**
	 * A public alias for getDatas: token first, then fetch. It does nothing for unregistered keys.
	 */
	fun fetchRemoteConfig(configKey: String) {
		getDatas(configKey)
	}

	/**
	 * Uses the token cached in mAccessToken, which is still null if getToken has not completed. A
	 * new version is saved on IO before switching to the main thread, so the callback fires after
	 * saveConfig has returned.
	 */
	fun fetchRemoteConfigAndGetAllDatasByConfigKey(configKey: String, callback: FetchRemoteAndGetAllDatasCallback) {
		var moduleInfo = mModuleInfos[configKey]
		if (moduleInfo != null) {
			val context = mContextRef.get()
			Observable.just(true)
					.observeOn(Schedulers.io())
					.flatMap { o ->
						getRemoteService().configs(
								SDK_VERSION, OS,
								moduleInfo?.extras, moduleInfo?.moduleVersion,
								moduleInfo?.configKey, getLocalConfigVersion(configKey),
								mAccessToken, configProvider?.DFP
						).compose(RemoteTransformer<ConfigResponse>(context))
					}
					.observeOn(Schedulers.io())
					.map { o ->
						val data = (o as ConfigResponse).data
						if (data?.hasNewVersion == true) {
							saveConfig(configKey, data.versionId ?: 0, data.configs)
						}
						data
					}
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ data ->
						if (data?.hasNewVersion == true) {
							callback.onCallback(data.configs)
						} else {
							// With no new version the callback receives local data, which may
							// require a database read on the main thread.
							callback.onCallback(getAllDataWithConfigKey(configKey))
						}
					}) { throwable ->
						if (throwable != null) {
							// The domain switch is only considered for errors that carry a
							// non-empty message.
							if (!TextUtils.isEmpty(throwable.message)) {
								// Error messages that are empty skip the domain switch, but the
								// local-data callback below still fires.
								if (isConnectException(context, throwable)) {
									switchCarmenDomain()
								}
							}
							callback.onCallback(getAllDataWithConfigKey(configKey))
						}
					}
		} else {
			// For an unregistered key the callback runs immediately on the caller's thread.
			callback.onCallback(getAllDataWithConfigKey(configKey))
		}
	}

	/**
	 * Fetches a token inline on every call and does not store it in mAccessToken. Errors never
	 * switch the domain. For an unregistered key the callback is never invoked.
	 */
	fun fetchRemoteConfigByConfigKey(configKey: String, callback: FetchRemoteAndGetAllDatasCallback) {
		var moduleInfo = mModuleInfos[configKey]
		if (moduleInfo != null) {
			TokenManager.getToken().toRx1()
					.map { it -> it.accessToken }
					.observeOn(Schedulers.io())
					.flatMap { s ->
						getRemoteService().configs(
								SDK_VERSION,
								OS,
								moduleInfo?.extras,
								moduleInfo?.moduleVersion,
								moduleInfo?.configKey,
								getLocalConfigVersion(configKey),
								s,
								configProvider?.DFP
						).compose(RemoteTransformer<ConfigResponse>(mContextRef.get()))
					}
					.observeOn(Schedulers.io())
					.map { o ->
						val data = (o as ConfigResponse).data
						if (data?.hasNewVersion == true) {
							saveConfig(configKey, data.versionId ?: 0, data.configs)
						}
						data
					}
					.observeOn(AndroidSchedulers.mainThread())
					.subscribe({ data ->
						if (data?.hasNewVersion == true) {
							callback.onCallback(data.configs)
						} else {
							callback.onCallback(getAllDataWithConfigKey(configKey))
						}
					}) { throwable ->
						if (throwable != null) {
							callback.onCallback((getAllDataWithConfigKey(configKey)))
						}
					}
		}
	}

	/**
	 * Returns the whole config object for a module, or null when memory, database and backup all
	 * lack it.
	 */
	fun getAllDataWithConfigKey(configKey: String): JsonElement? {
		return ensureLocalConfigData(configKey)
	}

	/**
	 * Starts the same per-module token-then-fetch chain as onEnterForeground.
	 */
	internal fun getAllDatas() {
		mModuleInfos.forEach { entry ->
			getDatas(entry.key)
		}
	}

	/**
	 * A JSON null counts as absent and yields the default. Gson conversion exceptions from
	 * asBoolean are not caught here.
	 */
	fun getBooleanByKey(configKey: String, key: String, defaultValue: Boolean): Boolean {
		return getConfigValueByKey(configKey, key)?.takeUnless { it.isJsonNull }?.asBoolean ?: defaultValue
	}

	fun getConfigKeys(): List<String> {
		return mModuleInfos.keys.toList()
	}

	/**
	 * Returns null for an empty key, for a missing module, and when the module config is not a
	 * JSON object, because the exception from asJsonObject is caught.
	 */
	fun getConfigValueByKey(configKey: String, key: String): JsonElement? {
		try {
			if (TextUtils.isEmpty(key)) {
				return null
			}
			if (ensureLocalConfigData(configKey) == null) {
				return null
			}
			return ensureLocalConfigData(configKey)?.asJsonObject?.get(key)
		} catch (e: Exception) {
			return null
		}
	}

	fun getFloatByKey(configKey: String, key: String, defaultValue: Float): Float {
		return getConfigValueByKey(configKey, key)?.takeUnless { it.isJsonNull }?.asFloat ?: defaultValue
	}

	fun getIntByKey(configKey: String, key: String, defaultValue: Int): Int {
		return getConfigValueByKey(configKey, key)?.takeUnless { it.isJsonNull }?.asInt ?: defaultValue
	}

	/**
	 * Expects the value to be a string that contains JSON array text, which it parses. Unlike
	 * getJsonObjectByKey, parse or type errors propagate to the caller.
	 */
	fun getJsonArrayByKey(configKey: String, key: String): JsonArray? {
		if (getConfigValueByKey(configKey, key) == null) {
			return null
		}
		return JsonParser().parse(getConfigValueByKey(configKey, key)?.asString).asJsonArray
	}

	/**
	 * Expects a string that contains JSON object text; any parse or type failure returns null.
	 */
	fun getJsonObjectByKey(configKey: String, key: String): JsonObject? {
		try {
			if (getConfigValueByKey(configKey, key) == null) {
				return null
			}
			return JsonParser().parse(getConfigValueByKey(configKey, key)?.asString)
					?.asJsonObject
		} catch (e: Exception) {
			return null
		}

	}

	fun getLongByKey(configKey: String, key: String, defaultValue: Long): Long {
		return getConfigValueByKey(configKey, key)?.takeUnless { it.isJsonNull }?.asLong ?: defaultValue
	}

	fun getStringByKey(configKey: String, key: String, defaultValue: String?): String? {
		return getConfigValueByKey(configKey, key)?.takeUnless { it.isJsonNull }?.asString ?: defaultValue
	}

	override fun onEnterBackground() {

	}

	/**
	 * Refetches every registered module, and exceptions thrown while starting the requests are
	 * printed rather than rethrown.
	 */
	override fun onEnterForeground() {
		try {
			mModuleInfos.forEach { entry ->
				getDatas(entry.key)
			}
		} catch (e: Exception) {
			e.printStackTrace()
		}

	}

	/**
	 * Does nothing when the context has been cleared.
	 */
	fun registerEventPush() {
		mContextRef?.get()?.run { EventPush.register(this) }
	}

	/**
	 * Runs asynchronously and ignores empty keys. Both entries are removed and both stored strings
	 * are rewritten. A later read then falls through to the backup configuration for that key.
	 */
	fun removeCacheForConfig(configKey: String) {
		executor.execute {
			if (TextUtils.isEmpty(configKey)) {
				return@execute
			}
			try {
				mConfigVersionJsonObject?.run {
					remove(configKey)
				}
				mConfigDataJsonObject?.run {
					remove(configKey)
				}

				DataManager.database().putString(
						DB_KEY_CONFIG_VERSION,
						mConfigVersionJsonObject?.toString()
				)
				DataManager.database().putString(
						DB_KEY_CONFIG_DATA,
						mConfigDataJsonObject?.toString()
				)
			} catch (e: Exception) {
				e.printStackTrace()
			}
		}
	}

	/**
	 * Replaces any earlier registration for the same key. A null localFileName becomes "", which
	 * withAsset skips, so no asset default is loaded.
	 */
	fun setConfigKey(configKey: String, moduleVersion: String?, localFileName: String?, clientId: String?, clientSecret: String?, extras: HashMap<String, Any>?) {
		val moduleInfo = ModuleConfigCenter()
		moduleInfo.configKey = configKey
		moduleInfo.moduleVersion = moduleVersion
		moduleInfo.clientId = clientId
		moduleInfo.clientSecret = clientSecret
		moduleInfo.localFileName = localFileName
		extras?.let {
			moduleInfo.extras = Gson().toJson(it)
		}
		mModuleInfos[configKey] = moduleInfo
		executor.execute {
			withAsset(configKey, localFileName ?: "")
		}
	}

	fun setConfigProvider(configProvider: IConfigProvider?) {
		this.configProvider = configProvider
	}

	/**
	 * Updates extras first so that the fetch started by fetchRemoteConfig sends the new values.
	 */
	fun setOtherInfoAndFetch(configKey: String, extras: HashMap<String, Any>?) {
		setOtherInfoForConfig(configKey, extras)
		fetchRemoteConfig(configKey)
	}

	/**
	 * Unregistered keys are ignored. Null extras are serialized by Gson as the text "null".
	 */
	fun setOtherInfoForConfig(configKey: String, extras: HashMap<String, Any>?) {
		val moduleInfo = mModuleInfos[configKey]
		if (moduleInfo != null) {
			moduleInfo.apply {
				this.extras = Gson().toJson(extras)
				mModuleInfos[configKey] = this
			}
		}
	}

	/**
	 * Toggles the factory flag only if more than 10000 ms have passed since the last toggle.
	 * Because the field starts at 0, the first call always toggles. Example: a toggle at t=0 and
	 * an error at 5000 ms changes nothing, while an error at 12000 ms toggles back.
	 */
	fun switchCarmenDomain() {
		val loseTime = System.currentTimeMillis()
		if (loseTime - lastCarmenDomainSwitchTime > 10000) {//10s
			lastCarmenDomainSwitchTime = loseTime
			useBackUpCarmenServiceFactory = !useBackUpCarmenServiceFactory
		}
	}

	/**
	 * Synchronized so that concurrent asset loads from the executor add to mRevealConfigs and call
	 * BackupSolution.backup one at a time.
	 */
	@Synchronized
	fun withAsset(moudleName: String, fileName: String): ConfigCenter {
		val context = mContextRef.get()

		if (context != null && !TextUtils.isEmpty(fileName)) {
			val configuration = readAssetFile(context, fileName)

			if (!TextUtils.isEmpty(configuration)) {
				withDefault(moudleName, configuration!!)
			}
		}

		return this
	}

	/**
	 * The config must be JSON object text. Each call backs up the whole accumulated object, not
	 * only the newly added module.
	 */
	fun withDefault(moudleName: String, config: String): ConfigCenter {
		mRevealConfigs?.add(moudleName, Gson().fromJson(config, JsonObject::class.java))
		BackupSolution.backup(mRevealConfigs.toString())
		return this
	}

	/**
	 * Receives either the fresh remote configs or the local fallback, which may be null.
	 */
	interface FetchRemoteAndGetAllDatasCallback {
		fun onCallback(data: JsonElement?)
	}

	interface GetUUID {
		fun getUUIDByConfigKey(configKey: String): String
	}
}
