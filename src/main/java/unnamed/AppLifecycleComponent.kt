package unnamed

import com.zendador.mobile.component.IComponent

/**
 * A component the home screen starts once it is shown (MainActivity calls init with the
 * application after its first layout).
 */
interface AppLifecycleComponent : IComponent
