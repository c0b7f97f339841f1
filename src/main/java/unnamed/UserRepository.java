/*
 * Contract to create state, and to acquire or release an entry by key.
 */
package unnamed;

public interface UserRepository<M> {

    Object createState();

    void release(M key);

    AngleBracketedString acquire(M key, LinkedListNode.Owner owner);

}
