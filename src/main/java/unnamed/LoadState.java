package unnamed;

/**
 * Current load status of a list. Exactly one applies at a time.
 */
public enum LoadState {
  // 加载正常
  Complete,

  // 正在加载
  Loading,

  // 加载失败
  Fail,

  // 没有更多数据
  End
}
