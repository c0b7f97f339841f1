/*
 * Besides FlutterPlugin's engine attach and detach, an implementation gets attachHost and
 * detachHost calls naming the container host.
 */
package unnamed;

import io.flutter.embedding.engine.plugins.FlutterPlugin;

/**
 * A Flutter plugin that also follows the container it currently serves.
 */
public interface HostAwarePlugin extends FlutterPlugin {

    void attachHost(ContainerHost host);

    void detachHost(ContainerHost host);
}
