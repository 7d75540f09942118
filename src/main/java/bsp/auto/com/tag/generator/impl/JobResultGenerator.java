/*
 * Builds the job result grid as a header table and a body table, driven by the inherited
 * visibleList of columns, datalist of rows and invokeMap of reflected getters. Each row carries a
 * tooltip made of the job name and number. The jobName column becomes a link that calls
 * dnt009_openDetails with the job number, and the other columns are read by getter and escaped. A
 * null datalist yields an empty body table.
 */
package bsp.auto.com.tag.generator.impl;

import bsp.auto.com.tag.generator.base.AbstractHtmlGenerator;
import bsp.auto.com.util.ErrorMessage;
import bsp.auto.com.util.FacesUtils;
import bsp.auto.com.util.StringUtils;
import bsp.auto.dto.JobResultDto;
import bsp.auto.dto.UserColumnInfoDto;
import bsp.auto.dto.base.AbstractDto;

/**
 * Html Generator using for Job Result Page.
 *
 */
public class JobResultGenerator extends AbstractHtmlGenerator {

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getHeaderColumn() {
		StringBuffer headerHtml = new StringBuffer();
		headerHtml
				.append("<table class='x-grid3-header' cellSpacing='0' cellPadding='0' "
						+ "style='table-layout:fixed; border-collapse:collapse;'>"); //$NON-NLS-1$
		headerHtml.append("<tr class='x-grid3-hd-row'>"); //$NON-NLS-1$

		// Header cell and inner div take the same width value as the body cells, keeping the two
		// tables aligned column by column.
		for (UserColumnInfoDto userColumnInfo : visibleList) {
			headerHtml.append(new StringBuilder("<td style='width:").
				append(userColumnInfo.getColumnWidth()).append(";'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			headerHtml.append(new StringBuilder(
					"<div class='x-grid3-hd-inner' style='width:").append(
					userColumnInfo.getColumnWidth()).append(";' > ").toString()); //$NON-NLS-1$ //$NON-NLS-2$
			headerHtml.append(userColumnInfo.getColumnDisplayName());
			headerHtml.append("</div>");
			headerHtml.append("</td>");
			}
		headerHtml.append("</tr>"); //$NON-NLS-1$
		headerHtml.append("</table>");
		return headerHtml.toString();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected String getListColumn() {
		StringBuffer listHtml = new StringBuffer();
		try {
			listHtml
					.append("<table class='x-grid3-row-table' cellSpacing='0' cellPadding='0' "
							+ "style='table-layout:fixed; border-collapse:collapse;'>"); //$NON-NLS-1$
			// A null datalist skips the loop, so the result is just the opening and closing table
			// tags.
			if (datalist != null) {
				for (AbstractDto absDto : datalist) {
					JobResultDto jobResultDto = (JobResultDto) absDto;
					String jobName = jobResultDto.getJobName();
					String jobNo = Integer.toString(jobResultDto.getJobNumber());
					// The tooltip is the name followed by the number in parentheses: name Backup
					// and number 42 give Backup(42), and a null name gives null(42). It is escaped
					// because it sits in a single-quoted title attribute.
					String chipHelp = new StringBuilder(String
							.valueOf(jobName)).append("(").append(jobNo) //$NON-NLS-1$
							.append(")").toString(); //$NON-NLS-1$
					listHtml.append(new StringBuilder("<tr title='").append(
							escapeHtml(chipHelp)).append("'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$

					for (UserColumnInfoDto userColumnInfo : visibleList) {

						listHtml.append(new StringBuilder(
								"<td class='x-grid3-cell,border-bottom' style='width:").append(
								userColumnInfo.getColumnWidth()).append(";'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$
						listHtml.append(new StringBuilder(
								"<div class='x-grid3-cell-inner' style='width:").append(
								userColumnInfo.getColumnWidth()).append(";'>").toString()); //$NON-NLS-1$ //$NON-NLS-2$

						// getColumnName is dereferenced directly, so a column whose name is null
						// throws into the catch below, as does a name missing from invokeMap.
						if (userColumnInfo.getColumnName().equals("jobName")) {
							// For job name, html is generated seperately.
							listHtml.append(generateJobNameHtml(jobResultDto));
						} else {
							// get the value of column with help of invokeMap.
							listHtml.append(escapeHtml(StringUtils
									.nullToEmpty(invokeMap.get(
											userColumnInfo.getColumnName())
											.invoke(jobResultDto))));
						}
						listHtml.append("</div>");
						listHtml.append("</td>");
					}
					listHtml.append("</tr>");
				}
			}
		} catch (Exception e) {
			// Reports one error through FacesUtils instead of propagating. Rows built before the
			// failure stay, and the table is still closed.
			FacesUtils
					.addErrorMessage(ErrorMessage.getErrorMessage(
							10000006L,
							1L));
		}
		listHtml.append("</table>");
		return listHtml.toString();
	}

	/**
	 * To generate html of Job Name.
	 *
	 * @param jobResultDto
	 *            Job Result DTO
	 * @return html for job name
	 */
	private String generateJobNameHtml(JobResultDto jobResultDto) {
		// The job number goes unescaped into the quoted script argument; as a number it prints
		// only digits and possibly a minus sign. The visible name is escaped, and a null name
		// shows as null.
		StringBuffer jobNameHtml = new StringBuffer();
		// For job name, link is generated.
		jobNameHtml.append("<a href=\"#\" class=\"redLink\" ");
		jobNameHtml
				.append("onclick=\"dnt009_openDetails('");
		jobNameHtml.append(jobResultDto.getJobNumber());
		jobNameHtml.append("'); return false;\" >");
		jobNameHtml.append(escapeHtml(String.valueOf(jobResultDto.getJobName())));
		jobNameHtml.append("</a>");
		return jobNameHtml.toString();
	}

	/**
	 * Encodes text for use in HTML content and attribute values.
	 *
	 * @param value
	 *            text
	 * @return encoded text
	 */
	private static String escapeHtml(String value) {
		// Tom & Jerry becomes Tom &amp; Jerry, and both quote characters are encoded for use
		// inside attributes. The argument must be non-null.
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

}
