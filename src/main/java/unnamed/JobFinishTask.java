package unnamed;

import android.app.job.JobParameters;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

/**
 * Carries the service and job parameters so the job can be finished (not rescheduled) later, as
 * JobInfoSchedulerService's own upload callback does.
 */
public final class JobFinishTask implements Runnable {
  public final JobInfoSchedulerService service;
  public final JobParameters jobParameters;

  public JobFinishTask(JobInfoSchedulerService service, JobParameters parameters) {
    this.service = service;
    jobParameters = parameters;
  }

  /**
   * Factory that returns the task typed as a plain Runnable.
   */
  public static Runnable create(JobInfoSchedulerService service, JobParameters parameters) {
    return new JobFinishTask(service, parameters);
  }

  @Override
  public void run() {
    service.jobFinished(jobParameters, false);
  }
}
