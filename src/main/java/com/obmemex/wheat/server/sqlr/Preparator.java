package com.obmemex.wheat.server.sqlr;

import com.obmemex.wheat.shared.tool.Reply;

import java.sql.PreparedStatement;

/**
 * Binds the parameters of the statement that an RsSelect is about to execute.
 */
public interface Preparator {

  /**
   * @param rPS the statement, not executed yet.
   * @param rReply the Reply that exec() returns; it may be set here.
   * @return greater than 0 to execute the statement; otherwise exec() returns rReply at once.
   */
  int prepare(PreparedStatement rPS, Reply rReply);

} // interface Preparator
