package com.obmemex.wheat.server.sqlr;

import com.obmemex.wheat.shared.tool.Reply;

import java.sql.ResultSet;

/**
 * Processes each row that an RsSelect fetches.
 */
public interface Processor {

  /**
   * @param rRS the ResultSet, positioned on the current row.
   * @param rReply the Reply that exec() returns; it may be set here.
   * @return greater than 0 to fetch the next row; otherwise the fetching stops.
   */
  int process(ResultSet rRS, Reply rReply);

} // interface Processor
