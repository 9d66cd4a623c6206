/*
 * Opens a MySQL connection on fixed port 3306 from the static BrasaTra_2 settings and creates one
 * statement on it. The constructor never throws: on any failure it shows the exception message in
 * a dialog and leaves connection and stmt null.
 */
package BrasaTra;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.Statement;

import javax.swing.JOptionPane;

/**
 * Opens one MySQL connection and statement from BrasaTra_2 settings; every instance opens its
 * own.
 */
public class DbConMysql {
    public Connection connection;
    public Statement stmt;
    public ResultSet resultset;
    String ConnectionURL;

    public DbConMysql() {
        connection = null;
        stmt = null;
        resultset = null;
        ConnectionURL = "";
        try {
            ConnectionURL = "jdbc:mysql://" + BrasaTra_2.localhost_MySql + ":3306/" + BrasaTra_2.DatabaseName_MySql;
            System.out.println("ConnectionURL" + ConnectionURL);
            // Loading the driver class registers it with DriverManager before getConnection looks
            // it up.
            Class.forName("com.mysql.cj.jdbc.Driver").newInstance();
            connection = DriverManager.getConnection(ConnectionURL, BrasaTra_2.DUName, BrasaTra_2.DPwd);
            System.out.println("Database Connected Successfully...");
            stmt = connection.createStatement();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, e.getMessage());
        }
    }
}
