/*
 * Backs the academy course detail page, starting from the topic id stored under the saved-state
 * key id. loadCourseDetail fetches the detail, finds that topic in its series list, and publishes
 * the detail, the selected index and the share info through LiveData. selectSeriesItem,
 * reportPlayTime and openLiveLink read the series from courseDetailLiveData, so until a detail has
 * loaded they return early or fall back to empty ids. Course pages arrive through
 * AcademyDetailViewModel$CourseListCallback, which shares loadedCourses, noMoreData and pageIndex
 * with this class. A CountdownTimer supplies the play duration that is sent with tracking events.
 */
package com.zendador.max.academy.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import com.zendador.max.academy.data.CourseDetailVo;
import com.zendador.max.academy.data.CourseSeriesDetailVo;
import com.zendador.max.academy.data.CourseSeriesVo;
import com.zendador.max.academy.data.CourseVo;
import com.zendador.max.academy.data.ShareInfoDTO;
import com.zendador.max.common.viewmodel.GuangBaseViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import unnamed.AcademyRepository;
import unnamed.CodedException;
import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import unnamed.CountdownTimer;
import kotlin.jvm.internal.Intrinsics;
import unnamed.Navigator2;
import unnamed.PagedResult;
import unnamed.Pair2;
import unnamed.ResultCallback;
import unnamed.TrackingClient;

public final class AcademyDetailViewModel extends GuangBaseViewModel {

    public final AcademyRepository repository;

    public final MutableLiveData<CourseDetailVo> courseDetailLiveData = new MutableLiveData<>();

    /**
     * Holds (previous index, current index) within the series list; -1 marks no previous
     * selection.
     */
    public final MutableLiveData<Pair2<Integer, Integer>> selectedIndexLiveData = new MutableLiveData<>();

    public final MutableLiveData<CourseVo> selectedCourseLiveData = new MutableLiveData<>();

    public final MutableLiveData<ShareInfoDTO> shareInfoLiveData = new MutableLiveData<>();

    /**
     * Receives each fetched page from the list callback, together with its reset and empty flags.
     */
    public final MutableLiveData<PagedResult<CourseVo>> courseEventLiveData = new MutableLiveData<>();

    /**
     * Replays the cached list with the noMoreData flag instead of fetching again.
     */
    public final MutableLiveData<Pair2<Boolean, List<CourseVo>>> courseListLiveData = new MutableLiveData<>();

    public CountdownTimer countDownTimer;
    public boolean noMoreData;

    /**
     * Starts as the saved-state id, or "" when absent, and moves to the chosen course's id in
     * selectSeriesItem.
     */
    public String currentTopicId;

    /**
     * Pages accumulate here across loads; a reset load clears the list first.
     */
    public final ArrayList<CourseVo> loadedCourses = new ArrayList<>();

    /**
     * The next page to request, counted from 1; the list callback increments it after every
     * successful page.
     */
    public int pageIndex = 1;
    /**
     * Latest tick value from the play timer; reportPlayTime sends it.
     */
    public long playDuration;

    public AcademyDetailViewModel(SavedStateHandle savedStateHandle) {
        String id = (String) savedStateHandle.get("id");
        this.currentTopicId = id != null ? id : "";
        this.repository = new AcademyRepository(this);
    }

    public static final CountdownTimer getCountDownTimer(AcademyDetailViewModel viewModel) {
        return viewModel.countDownTimer;
    }

    public static final int getPageIndex(AcademyDetailViewModel viewModel) {
        return viewModel.pageIndex;
    }

    public static final void setPageIndex(AcademyDetailViewModel viewModel, int pageIndex) {
        viewModel.pageIndex = pageIndex;
    }

    public static final void setPlayDuration(AcademyDetailViewModel viewModel, long playDuration) {
        viewModel.playDuration = playDuration;
    }

    public final MutableLiveData<CourseDetailVo> getCourseDetailLiveData() {
        return this.courseDetailLiveData;
    }

    public final MutableLiveData<Pair2<Boolean, List<CourseVo>>> getCourseListLiveData() {
        return this.courseListLiveData;
    }

    public final String getCurrentTopicId() {
        return this.currentTopicId;
    }

    public final ArrayList<CourseVo> getLoadedCourses() {
        return this.loadedCourses;
    }

    public final MutableLiveData<CourseVo> getSelectedCourseLiveData() {
        return this.selectedCourseLiveData;
    }

    public final MutableLiveData<PagedResult<CourseVo>> getCourseEventLiveData() {
        return this.courseEventLiveData;
    }

    public final MutableLiveData<Pair2<Integer, Integer>> getSelectedIndexLiveData() {
        return this.selectedIndexLiveData;
    }

    public final void setNoMoreData(boolean value) {
        this.noMoreData = value;
    }

    public final MutableLiveData<ShareInfoDTO> getShareInfoLiveData() {
        return this.shareInfoLiveData;
    }

    public final void loadCourseDetail() {
        this.repository.fetchCourseDetail(this.currentTopicId, true, new ResultCallback<CourseDetailVo>() {
            @Override
            public void onError(CodedException codedException) {
                ResultCallback.DefaultImpls.onError(this, codedException);
            }

            @Override
            public void onSuccess(CourseDetailVo it) {
                // The detail is published before the search, so observers receive it even if the
                // current topic is missing from the list.
                getCourseDetailLiveData().setValue(it);
                int currentIndex = -1;
                int index = 0;
                CourseSeriesDetailVo seriesItemDetailDTO = it.getSeriesItemDetailDTO();
                List<CourseVo> topicItemInfoList = seriesItemDetailDTO != null ? seriesItemDetailDTO.getTopicItemInfoList() : null;
                if (topicItemInfoList != null) {
                    // Finds the first item whose id equals currentTopicId. For ids [a, b, c] with
                    // current topic b, currentIndex ends at 1.
                    for (Object obj : topicItemInfoList) {
                        if (Intrinsics.areEqual(((CourseVo) obj).getId(), getCurrentTopicId())) {
                            currentIndex = index;
                            break;
                        }
                        index++;
                    }
                }
                ShareInfoDTO shareInfoDTO = it.getShareInfoDTO();
                if (currentIndex != -1) {
                    CourseSeriesDetailVo seriesItemDetailDTO2 = it.getSeriesItemDetailDTO();
                    // Reads the same list again and picks the found item; getOrNull guards against
                    // an index past the end.
                    CourseVo courseVo = (seriesItemDetailDTO2 == null || (topicItemInfoList = seriesItemDetailDTO2.getTopicItemInfoList()) == null) ? null : CollectionsKt.getOrNull(topicItemInfoList, currentIndex);
                    if (courseVo != null) {
                        courseVo.setSelected(true);
                    }
                    // The first value, -1, records that there was no previous selection;
                    // selectSeriesItem later reads the second value as its old index.
                    getSelectedIndexLiveData().setValue(new Pair2<>(-1, currentIndex));
                    // A found topic's own share info replaces the detail-level one; otherwise the
                    // detail's share info is published.
                    shareInfoDTO = courseVo != null ? courseVo.getShareInfoDTO() : null;
                }
                getShareInfoLiveData().setValue(shareInfoDTO);
            }

            @Override
            public void onStart() {
                ResultCallback.DefaultImpls.onStart(this);
            }
        });
    }

    public final void loadCourseList(final boolean byPull, boolean isManualRefresh) {
        // Fetches when a refresh is requested or nothing is cached; otherwise the cached courses
        // are replayed without a request.
        if (isManualRefresh || this.loadedCourses.size() <= 0) {
            // Only a pull resets paging. A manual refresh without a pull requests the current
            // pageIndex and appends the result to the cache.
            if (byPull) {
                this.pageIndex = 1;
                this.noMoreData = false;
            }
            // Requests 10 items per page and passes byPull as the callback's reset flag.
            this.repository.fetchCourseList(this.currentTopicId, this.pageIndex, 10, false, new AcademyDetailViewModel$CourseListCallback(byPull, this));
            return;
        }
        this.courseListLiveData.setValue(new Pair2<>(Boolean.valueOf(this.noMoreData), this.loadedCourses));
    }

    public final void startPlayTimer() {
        // Cleared first, so a report made before the first tick sends 0.
        this.playDuration = 0L;
        this.countDownTimer = new CountdownTimer(0L, Long.MAX_VALUE, 0L, 1L, TimeUnit.SECONDS, new CountdownTimer.TickListener() {
            @Override
            public void onFinish() {
                CountdownTimer timer = getCountDownTimer(AcademyDetailViewModel.this);
                if (timer != null) {
                    timer.cancel();
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Each tick overwrites the value, so reportPlayTime sends the last tick before the
                // timer was cancelled.
                setPlayDuration(AcademyDetailViewModel.this, millisUntilFinished);
            }
        });
    }

    /**
     * Cancels only the timer currently held in countDownTimer, and does nothing before
     * startPlayTimer has run.
     */
    public final void stopPlayTimer() {
        CountdownTimer timer = this.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    public final void reportPlayTime() {
        // Stopping first freezes the duration while the event is built.
        stopPlayTimer();
        Pair[] pairs = new Pair[3];
        pairs[0] = new Pair<>("topicItemId", this.currentTopicId);
        pairs[1] = new Pair<>("playDuration", Long.valueOf(this.playDuration));
        CourseDetailVo value = this.courseDetailLiveData.getValue();
        CourseSeriesDetailVo seriesItemDetailDTO;
        CourseSeriesVo seriesItemDTO;
        String seriesId;
        // Walks detail, series detail, series and id in turn, using "" when any link is null.
        if (value == null || (seriesItemDetailDTO = value.getSeriesItemDetailDTO()) == null
                || (seriesItemDTO = seriesItemDetailDTO.getSeriesItemDTO()) == null
                || (seriesId = seriesItemDTO.getId()) == null) {
            seriesId = "";
        }
        pairs[2] = new Pair<>("seriesId", seriesId);
        // Sends the three pairs as a mutable map under video_play_time for CollegeDetailPage.
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "video_play_time", "CollegeDetailPage", MapsKt.mutableMapOf(pairs), null, null, null, 56, null);
    }

    public final void selectSeriesItem(final int newIndex) {
        String id2;
        String id3;
        CourseVo courseVo;
        CourseVo courseVo2;
        CourseSeriesDetailVo seriesItemDetailDTO;
        List<CourseVo> topicItemInfoList;
        CourseDetailVo value2 = this.courseDetailLiveData.getValue();
        // Without a loaded series list there is nothing to select, so the call does nothing.
        if (value2 == null || (seriesItemDetailDTO = value2.getSeriesItemDetailDTO()) == null || (topicItemInfoList = seriesItemDetailDTO.getTopicItemInfoList()) == null) {
            return;
        }
        Pair2<Integer, Integer> value = this.selectedIndexLiveData.getValue();
        // The previous selection is the second value of the index pair, or -1 when no pair has
        // been published.
        int oldIndex = value != null ? value.getSecond().intValue() : -1;
        if (oldIndex != newIndex) {
            // Reported before currentTopicId changes, so the time is credited to the course that
            // was playing.
            reportPlayTime();
            Map params = new HashMap<>();
            CourseSeriesVo seriesItemDTO = seriesItemDetailDTO.getSeriesItemDTO();
            if (seriesItemDTO == null || (id3 = seriesItemDTO.getId()) == null) {
                id2 = "";
            } else {
                id2 = id3;
            }
            params.put("seriesId", id2);
            // Deselects the old item only when it exists; -1 or an index past the end is skipped.
            if (oldIndex != -1 && (courseVo2 = CollectionsKt.getOrNull(topicItemInfoList, oldIndex)) != null) {
                courseVo2.setSelected(false);
            }
            // If newIndex is outside the list, currentTopicId, the selected course and the share
            // info stay unchanged, but the index pair is still published and the timer restarted.
            courseVo = CollectionsKt.getOrNull(topicItemInfoList, newIndex);
            if (courseVo != null) {
                courseVo.setSelected(true);
                String topicId = courseVo.getId();
                if (topicId == null) {
                    topicId = "";
                }
                this.currentTopicId = topicId;
                selectedCourseLiveData.setValue(courseVo);
                shareInfoLiveData.setValue(courseVo.getShareInfoDTO());
                String courseId = courseVo.getId();
                if (courseId == null) {
                    courseId = "";
                }
                params.put("topicItemId", courseId);
            }
            // For example, moving from item 1 to item 3 publishes (1, 3), and the next call reads
            // 3 back as its old index.
            selectedIndexLiveData.setValue(new Pair2<>(oldIndex, newIndex));
            // Starts a fresh count for the newly selected course, after the previous course's time
            // was reported above.
            startPlayTimer();
            // 选择集数就上报一次数据
            TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "series_other_course", "CollegeDetailPage", params, null, null, null, 56, null);
        }
    }

    /**
     * Navigates to the detail's topic link, which is null when no detail or topic item is loaded,
     * then logs college_live_link_btn.
     */
    public final void openLiveLink(Context context) {
        String linkUrl;
        CourseVo topicItemDTO;
        CourseDetailVo value = this.courseDetailLiveData.getValue();
        if (value != null && (topicItemDTO = value.getTopicItemDTO()) != null) {
            linkUrl = topicItemDTO.getLinkUrl();
        } else {
            linkUrl = null;
        }
        Navigator2.navigate$default(Navigator2.instance, context, linkUrl, null, 0, 0, 0, 0, 124, null);
        Pair[] pairs = new Pair[2];
        CourseDetailVo value2 = this.courseDetailLiveData.getValue();
        CourseSeriesDetailVo courseSeriesDetailVo;
        CourseSeriesVo courseSeriesVo;
        String seriesId;
        if (value2 == null || (courseSeriesDetailVo = value2.getSeriesItemDetailDTO()) == null
                || (courseSeriesVo = courseSeriesDetailVo.getSeriesItemDTO()) == null
                || (seriesId = courseSeriesVo.getId()) == null) {
            seriesId = "";
        }
        pairs[0] = TuplesKt.to("seriesId", seriesId);
        // courseId comes from the detail's topic item, not from the series selection, and defaults
        // to "".
        String courseId = "";
        CourseDetailVo value3 = this.courseDetailLiveData.getValue();
        if (value3 != null) {
            CourseVo courseVo = value3.getTopicItemDTO();
            if (courseVo != null) {
                String id = courseVo.getId();
                if (id != null) {
                    courseId = id;
                }
            }
        }
        pairs[1] = TuplesKt.to("courseId", courseId);
        TrackingClient.trackClickDefault(TrackingClient.INSTANCE, "college_live_link_btn", "CollegeDetailPage", MapsKt.mapOf(pairs), null, null, null, 56, null);
    }

}
