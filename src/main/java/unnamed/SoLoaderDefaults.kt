package unnamed

import com.youzan.mobile.soloader.SoFileConfig

/**
 * The so files the loader knows from the start: none; each user registers its own (the JS engine
 * registers j2v8 itself).
 */
fun defaultSoLoaderConfig(): MutableList<SoFileConfig> = mutableListOf()
