/*
 * Process-wide registry that appends Procedure objects to one static list and hands that same list
 * back from getProcedures.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class ProcedureRegistry {

   public static final ProcedureRegistry INSTANCE;
   public static final ArrayList<Procedure> procedures;
   static {
      ProcedureRegistry registry=new ProcedureRegistry();
      INSTANCE = registry;
      procedures=new ArrayList<Procedure>();
   }

   public final List<Procedure> getProcedures(){
      return procedures;
   }

   public final void addProcedure(Procedure procedure){
      Intrinsics.checkNotNullParameter(procedure,"procedure");
      ArrayList<Procedure> lock=procedures;
      // Additions lock on the list object itself, which is the same object getProcedures returns.
      synchronized(lock){
         procedures.add(procedure);
      }
   }
}
