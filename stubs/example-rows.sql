-- Example rows for the database stand-in (see the README). Dates are written yyyy-mm-dd.
INSERT INTO Customers (Cust_ID, LastName, FirstName, MiddleName, Branch, PhoneNo1, EMAIL) VALUES
 ('000101', 'Adams', 'Grace', 'Ada', 'Lagos', '08030000001', 'grace@example.com'),
 ('000102', 'Bello', 'Musa', 'Ali', 'Abuja', '08030000002', 'musa@example.com'),
 ('000103', 'Okafor', 'Ngozi', 'Ann', 'Port Harcourt', '08030000003', 'ngozi@example.com');
INSERT INTO Student_Training (Trans_ID, Cust_ID, Course, Batch, Amount_Due, Amount_Paid, StartDate, endDate, Entry_Date, Status, Payment_Status, Cert_Print) VALUES
 ('T1001', '000101', 'Welding', 'B1', 150000, 150000, '2026-01-05', '2026-03-05', '2026-01-02', 'Active_Exam', 'Confirmed', 'No'),
 ('T1002', '000102', 'Welding', 'B1', 150000, 100000, '2026-01-05', '2026-03-05', '2026-01-03', 'Active_Exam', 'Confirmed', 'No'),
 ('T1003', '000103', 'Safety', 'B2', 90000, 0, '2026-02-01', '2026-02-28', '2026-01-20', 'Active', 'Unconfirmed', 'No');
INSERT INTO student_scores (Cust_ID, Trans_ID, Score, Date_Log, Course) VALUES
 ('000101', 'T1001', '78', '2026-03-06', 'Welding'),
 ('000102', 'T1002', '64', '2026-03-06', 'Welding');
