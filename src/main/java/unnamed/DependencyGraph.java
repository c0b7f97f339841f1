/*
 * Checks a list of Firebase components for dependency cycles. buildGraph makes one Node per
 * component and files it under a Key for each interface the component provides. It then links each
 * node to the providers of its required dependencies. validateGraph peels off nodes with no
 * remaining dependencies until none are left. If fewer nodes were peeled than components were
 * given, it throws DependencyCycleException naming the nodes still stuck. Only components that
 * provide at least one interface get a node.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.DependencyCycleException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class DependencyGraph {

    /**
     * Lookup key pairing an interface class with a boolean flag; two keys are equal only when both
     * parts match.
     */
    public static class Key {
        public final Class<?> clazz;
        public final boolean required;

        public static boolean isRequired(Key key) {
            return key.required;
        }

        @Override
        public boolean equals(Object obj) {
            if (!(obj instanceof Key)) {
                return false;
            }
            Key other = (Key) obj;
            return other.clazz.equals(this.clazz) && other.required == this.required;
        }

        @Override
        public int hashCode() {
            // Mixes the class hash with Boolean's hash, which is 1231 for true and 1237 for false,
            // so the same class under each flag usually lands in different buckets.
            return ((this.clazz.hashCode() ^ 1000003) * 1000003) ^ Boolean.valueOf(this.required).hashCode();
        }

        public Key(Class<?> cls, boolean required) {
            this.clazz = cls;
            this.required = required;
        }
    }

    /**
     * Graph vertex with mutable edge sets in both directions; equality is by identity, since
     * equals is not overridden.
     */
    public static class Node {
        public final Component<?> component;
        public final Set<Node> dependents = new HashSet();
        public final Set<Node> dependencies = new HashSet();

        public Node(Component<?> component) {
            this.component = component;
        }

        public void addDependent(Node node) {
            this.dependents.add(node);
        }

        public void addDependency(Node node) {
            this.dependencies.add(node);
        }

        public Component<?> getComponent() {
            return this.component;
        }

        public Set<Node> getDependents() {
            return this.dependents;
        }

        public boolean hasNoDependencies() {
            return this.dependencies.isEmpty();
        }

        public boolean hasNoDependents() {
            return this.dependents.isEmpty();
        }

        public void removeDependency(Node node) {
            this.dependencies.remove(node);
        }
    }

    public static Set<Node> buildGraph(List<Component<?>> list) {
        HashMap hashMap = new HashMap(list.size());
        for (Component<?> component : list) {
            Node node = new Node(component);
            for (Class cls : component.getProvidedInterfaces()) {
                // The key's flag is the inverse of isValue, so value components are filed under
                // false and the rest under true.
                Key key = new Key(cls, !component.isValue());
                if (!hashMap.containsKey(key)) {
                    hashMap.put(key, new HashSet());
                }
                Set set = (Set) hashMap.get(key);
                // Under a true key any number of providers collect. Under a false key a second
                // provider throws: for two value components both providing Foo, the first finds an
                // empty set and is added, and the second finds one node and throws.
                if (set.isEmpty() || Key.isRequired(key)) {
                    set.add(node);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", new Object[]{cls}));
                }
            }
        }
        for (Set nodes : (Iterable<Set>) hashMap.values()) {
            Iterator nodeIterator = nodes.iterator();
            while (true) {
                if (!nodeIterator.hasNext()) {
                    break;
                }
                Node node = (Node) nodeIterator.next();
                for (Dependency dependency : node.getComponent().getDependencies()) {
                    if (dependency.isRequired()) {
                        // The lookup reuses dependency.isSet() as the key's flag, so it only
                        // matches providers filed under that same flag. Optional dependencies add
                        // no edges.
                        Set providers = (Set) hashMap.get(new Key(dependency.getInterface(), dependency.isSet()));
                        if (providers != null) {
                            Iterator providerIterator = providers.iterator();
                            while (providerIterator.hasNext()) {
                                Node provider = (Node) providerIterator.next();
                                // The provider enters node's dependents and node enters the
                                // provider's dependencies, so in validateGraph the provider
                                // becomes ready only after node has been processed.
                                node.addDependent(provider);
                                provider.addDependency(node);
                            }
                        }
                    }
                }
            }
        }
        // A node filed under several keys is the same Node object, so the set holds it once.
        HashSet hashSet = new HashSet();
        for (Set values : (Iterable<Set>) hashMap.values()) {
            hashSet.addAll(values);
        }
        return hashSet;
    }

    /**
     * Returns a new mutable set of nodes whose dependency sets are empty. validateGraph uses it as
     * its work queue.
     */
    public static Set<Node> findReadyNodes(Set<Node> set) {
        HashSet hashSet = new HashSet();
        for (Node node : set) {
            if (node.hasNoDependencies()) {
                hashSet.add(node);
            }
        }
        return hashSet;
    }

    public static void validateGraph(List<Component<?>> list) {
        Set<Node> buildGraph = buildGraph(list);
        Set<Node> findReadyNodes = findReadyNodes(buildGraph);
        int i = 0;
        // Takes any ready node, counts it, and removes it from each dependent's dependency set; a
        // dependent whose set empties becomes ready. This mutates the graph, so each built graph
        // serves one pass.
        while (!findReadyNodes.isEmpty()) {
            Node ready = findReadyNodes.iterator().next();
            findReadyNodes.remove(ready);
            i++;
            for (Node dependent : ready.getDependents()) {
                dependent.removeDependency(ready);
                if (dependent.hasNoDependencies()) {
                    findReadyNodes.add(dependent);
                }
            }
        }
        // If two nodes each list the other as a dependency, neither is ever ready, so the count
        // stays 0 against 2 and both nodes go into the exception.
        if (i != list.size()) {
            ArrayList arrayList = new ArrayList();
            for (Node node : buildGraph) {
                // Only nodes that still have both dependencies and dependents are reported.
                if (!node.hasNoDependencies() && !node.hasNoDependents()) {
                    arrayList.add(node.getComponent());
                }
            }
            throw new DependencyCycleException(arrayList);
        }
    }
}
