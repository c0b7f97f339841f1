/*
 * Captures a loader, table info and options as a Task, so the ResourceLoader.executeDeferred call
 * happens only when execute runs, not when the task is created.
 */
package unnamed;

public final class DeferredExecution implements Task {
      public final ResourceLoader source;
      public final TableInfo request;
      public final RequestOptions options;

      public DeferredExecution(ResourceLoader source, TableInfo request, RequestOptions options) {
         this.source = source;
         this.request = request;
         this.options = options;
      }

      /**
       * Static factory equivalent to the constructor, typed as Task.
       */
      public static Task create(ResourceLoader source, TableInfo request, RequestOptions options) {
         return new DeferredExecution(source, request, options);
      }

      @Override
      public Object execute() {
         return ResourceLoader.executeDeferred(this.source, this.request, this.options);
      }
   }
