/*
 * Holds an Account2 list; equality and hash depend only on that list, and a null list counts as a
 * value of its own.
 */
package unnamed;

import java.util.List;

public class ItemList {
   public List<Account2> items;

   public List<Account2> getItems(){
       return items;
   }

    public void setItems(List<Account2> items){
        this.items=items;
    }

    @Override
    public boolean equals(Object object){
       boolean same = true;
        if(this==object){
            return true;
        }
        // An exact class match is required, so a subclass instance never equals an ItemList.
        if(object==null||ItemList.class!=object.getClass()){
            return false;
        }

        ItemList other=(ItemList) object;
        if(this.items!=null){
            same=this.items.equals(other.items);
        }else if(other.items!=null){
            same=false;
        }

        return same;
    }

    /**
     * Returns 0 for a null list, which matches equals, where two null lists compare equal.
     */
    @Override
    public int hashCode(){
        int hash;
        if(this.items!=null){
            hash=this.items.hashCode();
        }else{
            hash=0;
        }

        return hash;
    }
}
